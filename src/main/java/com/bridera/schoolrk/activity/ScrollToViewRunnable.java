/*
 * Runnable that scrolls a ScrollView further down by the measured height of a target view, then
 * logs both the measured and the laid-out height. It does nothing if either view is null.
 */
package com.bridera.schoolrk.activity;

import android.view.View;
import android.widget.ScrollView;

import com.bridera.bf.schoolrk.utils.LogUtils;

class ScrollToViewRunnable
        implements Runnable {
    final RiskManagerInfoActivity activity;
    final ScrollView scrollView;
    final View targetView;

    ScrollToViewRunnable(RiskManagerInfoActivity riskManagerInfoActivity, ScrollView scrollView, View view) {
        this.activity = riskManagerInfoActivity;
        this.scrollView = scrollView;
        this.targetView = view;
    }

    @Override
    public void run() {
        if (this.scrollView != null && this.targetView != null) {
            // The scroll is relative: a view measured at 120 pixels moves the content 120 pixels
            // down, not to the view itself. Measured height stays 0 until the view has been
            // measured.
            this.scrollView.smoothScrollBy(0, this.targetView.getMeasuredHeight());
            LogUtils.log("log", "view.getMeasuredHeight" + this.targetView.getMeasuredHeight());
            LogUtils.log("log", "view.getHeight" + this.targetView.getHeight());
        }
    }
}
