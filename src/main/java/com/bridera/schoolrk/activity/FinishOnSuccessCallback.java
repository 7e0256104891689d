/*
 * Request callback for the case record detail screen that finishes the activity when the inherited
 * response code is 0. Any other code leaves the screen open.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import okhttp3.Request;
import okhttp3.Response;

class FinishOnSuccessCallback extends DialogCallback<String> {

    final CaseRecordDetailActivity activity;

    FinishOnSuccessCallback(CaseRecordDetailActivity activity, Activity context, Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isCache, String data, Request request, Response response) {
        if (code == 0) {
            activity.finish();
        }
    }
}
