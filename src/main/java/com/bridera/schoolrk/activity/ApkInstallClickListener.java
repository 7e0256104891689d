/*
 * Listens on the install button when the download came from cache; a click hands the stored file
 * to installApk on the owning callback's activity.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

import java.io.File;

class ApkInstallClickListener implements View.OnClickListener {
    final ApkDownloadCallback parent;
    final File file;

    ApkInstallClickListener(ApkDownloadCallback parent, File file) {
        this.parent = parent;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        parent.activity.installApk(file);
    }
}
