/*
 * Handles the login response. On success it binds the push alias, saves the phone number and the
 * remember-me preferences, and stores the user in the application. It then routes to school-info
 * entry or to the main screen and finishes the login activity. phone, password and
 * skipAutoLoginSave come from the login attempt and are read only after a reply with code 0 and a
 * non-null bean.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.jpush.android.api.JPushInterface;

import com.bridera.bf.schoolrk.base.BaseApplication;
import com.bridera.bf.schoolrk.bean.LoginBean;
import com.bridera.bf.schoolrk.bean.SchoolBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;
import com.bridera.bf.schoolrk.utils.SharedPrefUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class LoginCallback extends DialogCallback {
    final LoginActivity loginActivity;
    final String phone;

    /**
     * When true, the stored autoLogin, RememberPassword and password values are left as they were.
     */
    final boolean skipAutoLoginSave;
    final String password;

    LoginCallback(LoginActivity loginActivity, Activity activity, Class<LoginBean> beanClass, String phone, boolean skipAutoLoginSave, String password) {
        super(activity, beanClass);
        this.loginActivity = loginActivity;
        this.phone = phone;

        this.skipAutoLoginSave = skipAutoLoginSave;
        this.password = password;
    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response, e);
    }

    public void handleLoginResult(boolean isFromCache, LoginBean bean, Request request, Response response) {
        if (code == 0 && bean != null) {
            // The alias is the user's login name; the result of binding it only goes to the log.
            JPushInterface.setAlias(loginActivity, bean.getLoginName(),
                    new LoginAliasCallback(this));

            // 保存手机号
            SharedPrefUtils.put("LoginUserInfo", loginActivity, "phone", phone);
            // 保存autoLogin标志
            if (!skipAutoLoginSave) {
                // The checkbox sets all three values together: checked stores true, true and the
                // password, while unchecked stores false, false and an empty password.
                if (loginActivity.rememberCheckBox.isChecked()) {
                    SharedPrefUtils.put("LoginUserInfo", loginActivity, "autoLogin", true);

                    SharedPrefUtils.put("LoginUserInfo", loginActivity, "RememberPassword", true);
                    SharedPrefUtils.put("LoginUserInfo", loginActivity, "password", password);

                } else {
                    SharedPrefUtils.put("LoginUserInfo", loginActivity, "autoLogin", false);
                    SharedPrefUtils.put("LoginUserInfo", loginActivity, "RememberPassword", false);
                    SharedPrefUtils.put("LoginUserInfo", loginActivity, "password", "");
                }
            }

            ((BaseApplication) loginActivity.getApplication()).setLoginUser(bean);

            // 未填写学校信息
            SchoolBean school = bean.getUser().getSchool();
            String userType = bean.getUser().getUserType();
            // Only a type "3" user without a school goes to InputSchoolInfoActivity with NewInput
            // set to true. Every other user goes to MainActivity, even with no school. getUserType
            // must not be null, since equals is called on it.
            if (school == null && userType.equals("3")) {
                Bundle bl = new Bundle();
                bl.putBoolean("NewInput", true);
                loginActivity.openActivity(InputSchoolInfoActivity.class, bl);
                loginActivity.finish();
            } else {
                loginActivity.openActivity(MainActivity.class);
                loginActivity.finish();
            }
        }
    }

    @Override
    public void onResponse(boolean isFromCache, Object bean, Request request, Response response) {
        handleLoginResult(isFromCache, (LoginBean) bean, request, response);
    }
}
