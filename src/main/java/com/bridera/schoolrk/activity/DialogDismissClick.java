/*
 * Click listener for dialogs shown by MyGroupStaffActivity; a click dismisses the dialog this
 * listener was built with.
 */
package com.bridera.schoolrk.activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissClick implements View.OnClickListener {
    final MyGroupStaffActivity activity;
    final Dialog dialog;

    DialogDismissClick(MyGroupStaffActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
