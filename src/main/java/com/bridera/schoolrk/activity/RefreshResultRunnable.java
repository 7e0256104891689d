/*
 * Applies a refresh result after a delay. It ends refreshing, then on success replaces the
 * activity's whole page bean and rebuilds the adapter; otherwise it shows a no-data toast.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.model.service.CollectionRecordPageServiceBean;
import com.bridera.bf.schoolrk.utils.ToastUtils;

class RefreshResultRunnable implements Runnable {

    final CollectionRecordRefreshCallback callback;
    final CollectionRecordPageServiceBean pageBean;

    RefreshResultRunnable(CollectionRecordRefreshCallback callback, CollectionRecordPageServiceBean pageBean) {
        this.callback = callback;
        this.pageBean = pageBean;
    }

    @Override
    public void run() {
        callback.activity.refreshLayout.endRefreshing();
        if (callback.code == 0 && pageBean != null && pageBean.getList() != null) {
            // Unlike load-more, which appends, this replaces the page object entirely.
            callback.activity.pageBean = pageBean;
            callback.activity.setupAdapter();
        } else {
            ToastUtils.show(callback.activity, "没有查询到数据");
        }
    }
}
