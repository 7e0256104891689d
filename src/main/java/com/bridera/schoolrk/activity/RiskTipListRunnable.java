/*
 * Delayed step of RiskTipListCallback: it stops the refresh indicator, then shows the tips or a
 * no-data toast.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.utils.ToastUtils;

import java.util.List;

class RiskTipListRunnable implements Runnable {

    final List tips;
    final RiskTipListCallback callback;

    RiskTipListRunnable(RiskTipListCallback callback, List tips) {
        this.callback = callback;
        this.tips = tips;
    }

    @Override
    public void run() {
        // The refresh is ended first on every path, success or not.
        this.callback.activity.refreshLayout.endRefreshing();
        if (this.callback.code == 0 && this.tips != null) {
            this.callback.activity.showRiskTips(this.tips);
        } else {
            // Shown when code is not 0 or the list is null; an empty non-null list still goes to
            // showRiskTips.
            ToastUtils.show(this.callback.activity, "\u6ca1\u6709\u67e5\u8be2\u5230\u6570\u636e");
        }

    }
}
