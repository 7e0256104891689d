/*
 * Handles the logout response for the personal center. When the server reports code 0, it clears
 * auto login and remembered password, blanks the stored password in the LoginUserInfo preferences,
 * and calls AppManager's finishAllActivity. It then opens LoginActivity and finishes this
 * activity. Any other code changes nothing.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;
import android.content.Intent;

import com.bridera.bf.schoolrk.base.AppManager;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;
import com.bridera.bf.schoolrk.utils.SharedPrefUtils;

import okhttp3.Request;
import okhttp3.Response;

class PersonalCenterLogoutCallback extends DialogCallback<String> {
    final PersonalCenterActivity activity;

    PersonalCenterLogoutCallback(PersonalCenterActivity activity, Activity context, Class clazz) {
        super(context, clazz);
        this.activity = activity;
    }

    public void handleLogout(boolean isFromCache, String data, Request request, Response response) {
        if (code == 0 ) {
            // The preferences are written before any screen change, so they are already in place
            // when LoginActivity starts.
            SharedPrefUtils.put("LoginUserInfo", activity, "autoLogin", false);
            SharedPrefUtils.put("LoginUserInfo", activity,"RememberPassword"
                    , false);


            SharedPrefUtils.put("LoginUserInfo", activity,"password"
                 , "");

            AppManager.getInstance().finishAllActivity(activity);
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
            // This activity is finished explicitly after the login screen has been started.
            activity.finish();

        }
    }

    @Override
    public void onResponse(boolean isFromCache, String data, Request request, Response response) {
        handleLogout(isFromCache, data, request, response);
    }
}
