/*
 * Opens the detail activity's group popup again when the follow area is tapped, reaching the
 * activity through the popup's listener.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

class FollowClickListener implements View.OnClickListener {

    final QrcPopupClickListener callback;

    FollowClickListener(QrcPopupClickListener callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        this.callback.activity.showGroupPopup();
    }
}
