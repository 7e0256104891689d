/*
 * Click listener for views in a MyGroupStaffActivity popup. Any click that is not skipped by the
 * fast-click check dismisses the popup.
 */
package com.bridera.schoolrk.activity;

import android.view.View;
import android.widget.PopupWindow;

import com.bridera.bf.schoolrk.utils.ClickUtils;

class PopupDismissClick implements View.OnClickListener {
    final MyGroupStaffActivity activity;
    final PopupWindow popup;

    PopupDismissClick(MyGroupStaffActivity activity, PopupWindow popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) return;
        // The switch has only a default case, so every view id ends in dismiss.
        switch (v.getId()) {

            default:
                popup.dismiss();
        }
    }
}
