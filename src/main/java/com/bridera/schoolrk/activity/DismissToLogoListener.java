/*
 * Click handler that opens MyLogoActivity from the callback's detail activity and then dismisses
 * the callback's popup window.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

class DismissToLogoListener implements View.OnClickListener {
private final RiskWarningCallback callback;

DismissToLogoListener(RiskWarningCallback callback) {
    this.callback = callback;
}

@Override
public void onClick(View v) {
    callback.activity.openActivity(MyLogoActivity.class);
    callback.popupWindow.dismiss();
}
}
