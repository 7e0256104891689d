/*
 * Handles confirm on the update prompt: it starts the download of the version described by bean
 * through MainActivity, then closes the prompt. The download is started before the dialog is
 * dismissed.
 */
package com.bridera.schoolrk.activity;

import android.app.Dialog;
import android.view.View;

import com.bridera.bf.schoolrk.bean.UpdateVersionBean;

class UpdateDialogClickListener implements View.OnClickListener {
    final MainActivity activity;
    final UpdateVersionBean bean;
    final Dialog dialog;

    UpdateDialogClickListener(MainActivity activity, UpdateVersionBean bean, Dialog dialog) {
        this.activity = activity;
        this.bean = bean;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.downloadUpdate(bean);
        dialog.dismiss();
    }
}
