/*
 * Completes a submit request made from InformationCenterActivity. On a zero code a success toast
 * is shown and the activity finishes; any other code leaves it open.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.DialogCallback;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

class SubmitCallback extends DialogCallback {
    final InformationCenterActivity activity;

    SubmitCallback(InformationCenterActivity activity, Activity hostActivity, Class clazz) {
        super(hostActivity, clazz);
        this.activity = activity;
    }

    public void onSubmitted(boolean isFromCache, String result, Request request, Response response) {
        if (this.code == 0) {
            // The toast is shown with the application context, so it can still appear after the
            // activity is finished on the next line.
            ToastUtils.show(activity.getApplication(), "提交成功！");
            activity.finish();
        }

    }

    @Override
    public void onResponse(boolean isFromCache, Object result, Request request, Response response) {
        this.onSubmitted(isFromCache, (String) result, request, response);
    }
}
