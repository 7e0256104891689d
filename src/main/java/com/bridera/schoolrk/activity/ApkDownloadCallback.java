/*
 * Drives the dialog that downloads an APK update. onBefore shows the dialog and makes it
 * non-cancelable, and downloadProgress fills its progress bar. When the request ends, onResponse
 * and onAfter pass their arguments to the handle methods, which swap the bar for an install
 * button. The callback holds the dialog and its views, and the two install listeners reach the
 * activity through its activity field.
 */
package com.bridera.schoolrk.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.bridera.bf.schoolrk.utils.ToastUtils;
import com.bridera.bf.schoolrk.widgets.NumberProgressBar;
import com.lzy.okhttputils.callback.FileCallback;
import com.lzy.okhttputils.request.BaseRequest;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class ApkDownloadCallback extends FileCallback {
    final MainActivity activity;
    final Dialog dialog;
    final View contentView;
    final NumberProgressBar progressBar;
    final TextView installButton;
    final TextView installText;

    ApkDownloadCallback(MainActivity activity, String destDir, String fileName, Dialog dialog, View contentView, NumberProgressBar progressBar, TextView installButton, TextView installText) {
        super(destDir, fileName);
        this.activity = activity;
        this.dialog = dialog;
        this.contentView = contentView;
        this.progressBar = progressBar;
        this.installButton = installButton;
        this.installText = installText;
    }

    /**
     * The library's own onAfter runs first, and then the method branches on the file. When a file
     * is present, the bar is hidden and the button, labelled "安装", gets a listener that installs
     * that same file.
     */
    public void handleDownloadAfter(boolean isFromCache, File file, Call call, Response response, Exception e) {
        super.onAfter(isFromCache, file, call, response, e);
        // A failed download leaves no file: the dialog closes instead of offering to install.
        if (file == null) {
            dialog.dismiss();
            ToastUtils.show(activity, "下载失败");
            return;
        }
        progressBar.setVisibility(View.GONE);
        installButton.setVisibility(View.VISIBLE);
        installText.setText("安装");
        installButton.setOnClickListener(new ApkInstallClickListenerAfterDownload(this, file));
    }

    /**
     * A cached file first switches the dialog to the install button. Cached or not, installApk is
     * then called at once with the file that was received.
     */
    public void handleDownloadResult(boolean isFromCache, File file, Request request, Response response) {
        if (isFromCache) {
            progressBar.setVisibility(View.GONE);
            installButton.setVisibility(View.VISIBLE);
            installText.setText("安装");
            installButton.setOnClickListener(new ApkInstallClickListener(this, file));
        }
        activity.installApk(file);
    }

    @Override
    public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
        super.downloadProgress(currentSize, totalSize, progress, networkSpeed);
        // The maximum is reset to 100 so the bar reads in percent. progress is a fraction, so
        // 0.425 becomes (int) 42.5 = 42.
        progressBar.setMax(100);
        progressBar.setProgress((int) (progress * 100));
    }

    @Override
    public void onAfter(boolean isFromCache, File file, Call call, Response response, Exception e) {
        handleDownloadAfter(isFromCache, file, call, response, e);

    }

    @Override
    public void onBefore(BaseRequest request) {
        super.onBefore(request);
        dialog.setContentView(contentView);
        // Within this class, only the null-file branch of handleDownloadAfter dismisses the
        // dialog, so it stays up for the whole transfer.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response, e);
    }

    @Override
    public void onResponse(boolean isFromCache, File file, Request request, Response response) {
        handleDownloadResult(isFromCache, file, request, response);
    }
}
