/*
 * Handles the result of one image upload in a batch that shares counters on the activity. Each
 * success stores the returned URL on the image bean, appends it to uploadedImageUrls, and
 * increments uploadCount and uploadedCount. The callback that brings uploadCount to its index
 * calls submitReport, so the report goes out once. Errors and failed responses only close the
 * upload dialog and leave the counters unchanged.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.ImageUploadBean;
import com.bridera.bf.schoolrk.http.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Callback for a single image upload. index is the uploadCount value at which submitReport runs.
 */
class ReportImageUploadCallback extends JsonCallback<String> {

    final ReportEntryDetailActivity activity;
    final ImageUploadBean imageBean;
    /**
     * Example: three images, each given index 3. The successes move uploadCount to 1, 2 and 3, and
     * only the one that makes it 3 submits, whichever image finishes last.
     */
    final int index;
    ReportImageUploadCallback(ReportEntryDetailActivity activity, Class clazz, Activity context, ImageUploadBean imageBean,int index){
        super(clazz, context);
        this.activity = activity;
        this.imageBean = imageBean;
        this.index = index;
    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response, e);
        // The dialog is dismissed only when it exists and is showing.
        if (activity.uploadDialog != null && activity.uploadDialog.isShowing()) {
            activity.uploadDialog.dismiss();
        }
    }

    @Override
    public void onResponse(boolean isFromCache, String str, Request request, Response response) {
        onUrlUploaded(isFromCache, str, request, response);
    }

    public void onUrlUploaded(boolean isFromCache, String url, Request request, Response response) {
        // Both a code of 0 and a non-null URL are needed to count as a success.
        if (code == 0 && url != null) {
            // URLs are joined, each followed by "|". Uploads "a" then "b" give "a|b|".
            activity.uploadedImageUrls += url + "|";
            // uploadCount rises by one per success. submitReport runs only on the call where it
            // reaches index.
            activity.uploadCount++;
            activity.uploadedCount++;
            // The bean keeps its own returned address.
            imageBean.url = url;
            if (activity.uploadCount == index) {
                activity.submitReport();
            }
        } else {
            // On failure the counters do not move and the upload dialog is closed.
            if (activity.uploadDialog != null && activity.uploadDialog.isShowing()) {
                activity.uploadDialog.dismiss();
            }
        }
    }
}
