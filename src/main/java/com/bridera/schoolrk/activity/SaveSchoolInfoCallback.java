/*
 * Finishes the school-info save. On a zero code, if the activity was started with the boolean
 * extra NewInput set to true, MainActivity is opened first, and then the input screen is finished.
 * A non-zero code leaves the screen open.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import okhttp3.Request;
import okhttp3.Response;

class SaveSchoolInfoCallback extends DialogCallback {
    final InputSchoolInfoActivity activity;

    SaveSchoolInfoCallback(InputSchoolInfoActivity activity, Activity hostActivity, Class clazz) {
        super(hostActivity, clazz);
        this.activity = activity;
    }

    public void onSaved(boolean isFromCache, String result, Request request, Response response) {
        if (this.code == 0) {
            // The extra defaults to false, so a launch without NewInput only finishes the screen.
            if (activity.getIntent().getBooleanExtra("NewInput", false)) {
                activity.openActivity(MainActivity.class);
            }

            activity.finish();
        }

    }

    @Override
    public void onResponse(boolean isFromCache, Object result, Request request, Response response) {
        this.onSaved(isFromCache, (String) result, request, response);
    }
}
