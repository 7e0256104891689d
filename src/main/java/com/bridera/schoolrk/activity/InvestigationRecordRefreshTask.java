/*
 * Runs after the refresh delay and ends the refresh indicator first. It then either replaces the
 * activity's record with the new bean and rebuilds the adapter, or shows a no-data toast.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.InvestigationRecordBean;
import com.bridera.bf.schoolrk.utils.ToastUtils;

class InvestigationRecordRefreshTask implements Runnable {
    final InvestigationRecordRefreshCallback callback;
    final InvestigationRecordBean bean;
    InvestigationRecordRefreshTask(InvestigationRecordRefreshCallback callback, InvestigationRecordBean bean) { this.callback = callback; this.bean = bean; }
    @Override public void run() {
        callback.investigationActivity.refreshLayout.endRefreshing();
        // A non-zero code, a null bean and a null list all lead to the toast, while an empty but
        // non-null list still replaces the record.
        if (this.callback.code == 0 && bean != null && bean.getList() != null) {
            this.callback.investigationActivity.record = bean;
            this.callback.investigationActivity.setupAdapter();
        } else {
            ToastUtils.show(this.callback.investigationActivity, "没有查询到数据");
        }
    }
}
