/*
 * Listens on the install button once a download has finished with a file; every click passes that
 * same file to installApk on the callback's activity.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

import java.io.File;

class ApkInstallClickListenerAfterDownload implements View.OnClickListener {
    final ApkDownloadCallback parent;
    final File file;

    ApkInstallClickListenerAfterDownload(ApkDownloadCallback parent, File file) {
        this.parent = parent;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        parent.activity.installApk(file);
    }
}
