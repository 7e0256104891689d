/*
 * Runnable that finishes a case-record pull-to-refresh: it stops the refresh spinner, then either
 * installs the fetched page on the activity and rebuilds the list adapter, or shows a toast when
 * the code is nonzero or the page or its list is missing.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.model.service.CaseRecordPageServiceBean;
import com.bridera.bf.schoolrk.utils.ToastUtils;

class CaseRecordRefreshTask implements Runnable {

    final CaseRecordCallback callback;
    final CaseRecordPageServiceBean pageBean;

    CaseRecordRefreshTask(CaseRecordCallback callback, CaseRecordPageServiceBean pageBean) {
        this.callback = callback;
        this.pageBean = pageBean;
    }

    @Override
    public void run() {
        // Ending the refresh comes first, so the spinner stops on both the success and the toast
        // path.
        callback.activity.refreshLayout.endRefreshing();
        if (callback.code == 0 && pageBean != null && pageBean.getList() != null) {
            callback.activity.pageBean = pageBean;
            callback.activity.setupAdapter();
        } else {
            ToastUtils.show(callback.activity, "没有查询到数据");
        }
    }
}
