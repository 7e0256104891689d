/*
 * Confirm-button handler for leaving image acquisition: it closes the dialog first and then asks
 * the activity to open MainActivity.
 */
package com.bridera.schoolrk.activity;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {

    final ImageAcquisitionActivity activity;

    ExitConfirmListener(ImageAcquisitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        activity.openActivity(MainActivity.class);
    }

}
