package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.model.service.CaseRecordPageServiceBean;
import com.bridera.bf.schoolrk.utils.ToastUtils;

/**
 * Applies a full refresh result for the case record list.
 */
class CaseRecordRefreshTask implements Runnable {

    final CaseRecordCallback caseRecordActivity;
    final CaseRecordPageServiceBean pageBean;

    CaseRecordRefreshTask(CaseRecordCallback caseRecordActivity, CaseRecordPageServiceBean pageBean) {
        this.caseRecordActivity = caseRecordActivity;
        this.pageBean = pageBean;
    }

    @Override
    public void run() {
        // Ends the refresh spinner before anything else, so it stops even when no data came back.
        caseRecordActivity.activity.refreshLayout.endRefreshing();
        if (caseRecordActivity.code == 0 && pageBean != null && pageBean.getList() != null) {
            // Replaces the whole page bean, unlike load-more, and rebuilds the adapter around it.
            caseRecordActivity.activity.pageBean = pageBean;
            caseRecordActivity.activity.setupAdapter();
        } else {
            ToastUtils.show(caseRecordActivity.activity, "没有查询到数据");
        }
    }
}
