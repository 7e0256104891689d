/*
 * Closes the dialog given at construction when the view it is attached to is clicked. The activity
 * reference is kept but never read here.
 */
package com.bridera.schoolrk.activity;

import android.app.Dialog;
import android.view.View;

class TelephoneDialogDismissListener implements View.OnClickListener {

    final TelephoneConsultationActivity activity;
    final Dialog dialog;

    TelephoneDialogDismissListener(TelephoneConsultationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only dismisses the dialog and changes no other state.
        dialog.dismiss();
    }
}
