/*
 * Completes a logout request made from InputSchoolInfoActivity. On a zero code it writes autoLogin
 * as false into the LoginUserInfo preferences. It then asks AppManager to finish all activities,
 * passing the current one, opens LoginActivity and finishes the current activity. A non-zero code
 * does nothing here.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;
import android.content.Intent;

import com.bridera.bf.schoolrk.base.AppManager;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;
import com.bridera.bf.schoolrk.utils.SharedPrefUtils;

import okhttp3.Request;
import okhttp3.Response;

class LogoutCallback extends DialogCallback {
    final InputSchoolInfoActivity activity;

    LogoutCallback(InputSchoolInfoActivity activity, Activity hostActivity, Class clazz) {
        super(hostActivity, clazz);
        this.activity = activity;
    }

    public void onLogout(boolean isFromCache, String result, Request request, Response response) {
        if (this.code == 0) {
            SharedPrefUtils.put("LoginUserInfo", activity, "autoLogin", false);
            AppManager.getInstance().finishAllActivity(activity);
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            activity.finish();
        }

    }

    @Override
    public void onResponse(boolean isFromCache, Object result, Request request, Response response) {
        // The base class delivers the reply as Object, and it is cast to String here, so any other
        // reply type would throw ClassCastException.
        this.onLogout(isFromCache, (String) result, request, response);
    }
}
