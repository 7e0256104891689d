package com.bridera.schoolrk.activity;

import android.view.View;

import com.bridera.bf.schoolrk.utils.ClickUtils;

class DetailActionClickListener implements View.OnClickListener {

    final RiskWarningDetailActivity activity;

    DetailActionClickListener(RiskWarningDetailActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        // Fast repeat taps are ignored so showGroupPopup runs once per deliberate tap.
        if (ClickUtils.isFastClick()) {
            return;
        }
        this.activity.showGroupPopup();
    }
}
