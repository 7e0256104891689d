/*
 * Closes the given PopupWindow when whatever view it is attached to is clicked. The activity is
 * stored but never used, so the listener changes no screen state.
 */
package com.bridera.schoolrk.activity;

import android.view.View;
import android.widget.PopupWindow;

class SecurityInfoPopupDismissListener implements View.OnClickListener {

    private final PopupWindow popupWindow;
    private final SecurityInfoActivity activity;

    SecurityInfoPopupDismissListener(SecurityInfoActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View v) {
        // The switch has only a default branch, so a click on any view dismisses the popup.
        switch (v.getId()) {

            default:
                popupWindow.dismiss();
                break;
        }
    }
}
