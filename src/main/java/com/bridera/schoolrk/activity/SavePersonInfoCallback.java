/*
 * Handles the save-personal-info response for PersonalInfoActivity. On code 0 it shows a success
 * toast and finishes the activity; any other code keeps the screen open with the user's edits in
 * place.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.DialogCallback;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

class SavePersonInfoCallback extends DialogCallback<String> {
    final PersonalInfoActivity activity;

    SavePersonInfoCallback(PersonalInfoActivity activity, Activity context, Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    public void handleSaveResult(boolean isFromCache, String data, Request request, Response response) {
        if (code == 0) {
            // The toast is given the application rather than the activity, because the activity is
            // finished on the very next line.
            ToastUtils.show(activity.getApplication(), "保存成功！");
            activity.finish();
        }
    }

    @Override
    public void onResponse(boolean isFromCache, String data, Request request, Response response) {
        handleSaveResult(isFromCache, data, request, response);
    }
}
