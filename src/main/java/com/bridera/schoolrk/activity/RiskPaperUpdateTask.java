/*
 * Delayed step that applies the risk paper response to SpecialInvestigationActivity, or shows a
 * "no data" toast.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.RiskPaperBean;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import java.util.List;

class RiskPaperUpdateTask implements Runnable {

    final RiskPaperCallback callback;
    final List data;

    RiskPaperUpdateTask(RiskPaperCallback callback, List<RiskPaperBean> data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        callback.activity.refreshLayout.endRefreshing();
        // A non-zero code or a null list leads to the toast. An empty non-null list is still
        // passed to setSurveyList.
        if (callback.code == 0 && data != null) {
            callback.activity.setSurveyList(data);
        } else {
            ToastUtils.show(callback.activity, "没有查询到数据");
        }
    }
}
