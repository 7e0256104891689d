/*
 * Finishes a school info save: a zero code shows a success toast and closes the edit screen, while
 * any other code leaves the form open.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.DialogCallback;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

class SchoolInfoSaveCallback extends DialogCallback<String> {

    final EditSchoolInfoActivity activity;

    SchoolInfoSaveCallback(EditSchoolInfoActivity activity, Activity context, Class<String> clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isFromCache, String data, Request request, Response response) {
        if(code == 0){
            // The toast uses the application context, so it is not tied to the activity that
            // finish() is about to end.
            ToastUtils.show(activity.getApplication(), "保存成功！");
            activity.finish();
        }
    }
}
