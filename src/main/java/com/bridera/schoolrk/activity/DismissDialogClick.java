/*
 * Click listener for dialogs shown by MyGroupActivity; a click dismisses the dialog this listener
 * was built with.
 */
package com.bridera.schoolrk.activity;

import android.app.Dialog;
import android.view.View;

class DismissDialogClick implements View.OnClickListener {
    final MyGroupActivity activity;
    final Dialog dialog;

    DismissDialogClick(MyGroupActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        dialog.dismiss();
    }
}
