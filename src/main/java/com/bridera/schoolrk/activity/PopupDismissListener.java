/*
 * Click listener for a popup on the risk-warning detail screen that closes the popup whichever
 * view was clicked.
 */
package com.bridera.schoolrk.activity;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements View.OnClickListener {

    final PopupWindow popupWindow;
    final RiskWarningDetailActivity activity;

    PopupDismissListener(RiskWarningDetailActivity activity, PopupWindow popupWindow) {

        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
        // The switch has no cases, so every click reaches this line and the popup is dismissed.
        this.popupWindow.dismiss();
    }
}
