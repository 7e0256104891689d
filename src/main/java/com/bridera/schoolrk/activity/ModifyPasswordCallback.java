/*
 * Completes a password change. When the inherited code is 0, it shows a success toast and closes
 * the activity; any other code leaves the user on the screen.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.DialogCallback;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import okhttp3.Request;
import okhttp3.Response;

class ModifyPasswordCallback extends DialogCallback {
    final ModifyPasswordActivity activity;

    ModifyPasswordCallback(ModifyPasswordActivity activity, Activity hostActivity, Class<String> stringClass) {
        super(hostActivity, stringClass);
        this.activity = activity;
    }

    public void handleModifyPasswordResult(boolean isFromCache, String result, Request request, Response response) {
        // The result body is never read; the code alone decides success.
        if (code == 0) {
            // The toast uses the application context because the activity is finished right after
            // it.
            ToastUtils.show(activity.getApplication(), "修改密码成功！");
            activity.finish();
        }
    }

    @Override
    public void onResponse(boolean isFromCache, Object result, Request request, Response response) {
        handleModifyPasswordResult(isFromCache, (String) result, request, response);
    }
}
