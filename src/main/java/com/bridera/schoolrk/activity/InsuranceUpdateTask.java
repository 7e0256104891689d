/*
 * Delayed step that applies the insurance response to TelephoneConsultationActivity. It stores the
 * list and rebuilds the adapter, or shows a "no data" toast.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.InsuranceInfo;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import java.util.List;

class InsuranceUpdateTask implements Runnable {

    final InsuranceCallback callback;
    final List data;

    InsuranceUpdateTask(InsuranceCallback callback, List<InsuranceInfo> data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        // Refreshing ends before the branch, so the indicator stops on both success and empty
        // results.
        callback.activity.refreshLayout.endRefreshing();
        // A non-zero code or a null list both fall to the toast; an empty but non-null list still
        // replaces the data.
        if (callback.code == 0 && data != null) {
            callback.activity.insuranceList = data;
            callback.activity.initAdapter();
        } else {
            ToastUtils.show(callback.activity, "没有查询到数据");
        }
    }
}
