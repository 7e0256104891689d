/*
 * Handles the reply to one image upload within a batch of total uploads. The result is cast to a
 * URL string and appended to the activity's uploadedImages. The URL is also stored in this image's
 * ImageUploadBean and counted in an int[] that every callback of the batch shares. A rejected
 * reply or a network error dismisses the activity's progress dialog instead.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.ImageUploadBean;
import com.bridera.bf.schoolrk.http.callback.JsonCallback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class ImageUploadCallback extends JsonCallback {
    final ImageAcquisitionActivity activity;
    /**
     * A one-element array, so that all callbacks of one batch can increment the same mutable
     * count.
     */
    final int[] counter;
    final ImageUploadBean uploadBean;
    final int total;

    ImageUploadCallback(ImageAcquisitionActivity activity, Class clazz, Activity hostActivity, int[] counter, ImageUploadBean uploadBean, int total) {
        super(clazz, hostActivity);
        this.activity = activity;
        this.counter = counter;
        this.uploadBean = uploadBean;
        this.total = total;
    }

    public void onUploadSuccess(boolean isFromCache, String url, Request request, Response response) {
        // A refused upload (no URL) is handled like an error: nothing is counted and the dialog
        // closes.
        if (code != 0 || url == null) {
            if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                activity.progressDialog.dismiss();
            }
            return;
        }
        // Each URL is followed by '|'. For example, uploads returning a and b give "a|b|", with a
        // trailing separator.
        activity.uploadedImages = activity.uploadedImages + url + "|";
        counter[0]++;
        uploadBean.url = url;
        // Only the upload that brings the shared count to total calls saveRecord. An error never
        // increments the counter.
        if (counter[0] == total) {
            activity.saveRecord();
        }

    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response, e);
        // The dialog is checked for null and for showing because another callback in the same
        // batch may already have dismissed it.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

    }

    @Override
    public void onResponse(boolean isFromCache, Object result, Request request, Response response) {
        this.onUploadSuccess(isFromCache, (String) result, request, response);
    }
}
