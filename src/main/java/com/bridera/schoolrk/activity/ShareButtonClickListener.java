/*
 * Opens the risk warning detail's share popup when the share button is tapped. It is gated on the
 * activity's shareMore flag and on whether a code has been picked into qrcode.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

import com.bridera.bf.schoolrk.utils.ToastUtils;

class ShareButtonClickListener implements View.OnClickListener {

    final RiskWarningDetailActivity activity;

    ShareButtonClickListener(RiskWarningDetailActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        // With shareMore set, a code must be chosen first. Otherwise the share popup opens
        // straight away.
        if (this.activity.shareMore) {
            if (this.activity.qrcode == null) {
                // The toast uses the application context, and the return stops before the popup
                // can open.
                ToastUtils.show(this.activity.getApplication(), "请添加二维码！");
                return;
            }
            activity.showSharePopup();
        } else {
            this.activity.showSharePopup();
        }

    }
}
