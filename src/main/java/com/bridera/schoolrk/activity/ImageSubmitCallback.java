/*
 * Completes an image submission. Any showing progress dialog is dismissed on both the response and
 * the error path; then a zero code shows a success toast and finishes the activity, while other
 * codes leave the screen open.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.JsonCallback;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class ImageSubmitCallback extends JsonCallback<String> {

    final ImageAcquisitionActivity activity;

    ImageSubmitCallback(ImageAcquisitionActivity activity, Class<String> clazz, Activity context) {
        super(clazz, context);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isFromCache, String result, Request request, Response response) {

        // The null and isShowing checks let this run whether or not a dialog was ever created or
        // is still visible.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        // Only a saved record (code 0) is reported and closes the screen.
        if (code == 0) {
            ToastUtils.show(activity, "提交成功");
            activity.finish();
        }
    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        // Base error handling runs before the progress dialog is closed.
        super.onError(isFromCache, call, response, e);

        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
