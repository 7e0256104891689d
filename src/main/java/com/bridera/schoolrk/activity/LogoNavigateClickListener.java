/*
 * Click handler that opens MyLogoActivity from the security info screen and then dismisses the
 * callback's popup window.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

class LogoNavigateClickListener implements View.OnClickListener {

    final SecurityInfoQrcCallback callback;

    LogoNavigateClickListener(SecurityInfoQrcCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.activity.openActivity(MyLogoActivity.class);
        callback.popupWindow.dismiss();
    }
}
