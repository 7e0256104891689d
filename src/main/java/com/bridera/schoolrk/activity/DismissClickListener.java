/*
 * Dialog button handler whose click only dismisses the dialog, leaving the activity and its screen
 * as they were.
 */
package com.bridera.schoolrk.activity;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {

    final ImageAcquisitionActivity activity;

    DismissClickListener(ImageAcquisitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();

    }
}
