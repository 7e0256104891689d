/*
 * Signs a user in with a name and password, optionally automatically on start. loadData fills both
 * fields and the remember box from the LoginUserInfo preferences, and when autoLogin is stored as
 * true it calls doLogin(true) at once. doLogin checks the trimmed inputs and posts them to the
 * login endpoint, handing LoginCallback the username, password and auto-login flag. The label
 * beside the checkbox toggles it, and the forgot-password text opens ForgetPasswordActivity.
 */
package com.bridera.schoolrk.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.BaseActivity;
import com.bridera.bf.schoolrk.bean.LoginBean;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.ClickUtils;
import com.bridera.bf.schoolrk.utils.ScreenUtils;
import com.bridera.bf.schoolrk.utils.SharedPrefUtils;
import com.bridera.bf.schoolrk.utils.ToastUtils;

import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout headLayout;
    private EditText phoneEdit;
    private EditText passwordEdit;
    private TextView forgetPasswordText;
    CheckBox rememberCheckBox;
    private TextView rememberText;
    private LinearLayout imageLayout;
    private Button loginButton;

    /**
     * Checks run in order: name empty, name over 20 characters, password empty, password over 20.
     * The first failure shows a toast, focuses that field and returns without sending a request.
     * Trimming happens first, so a password of only spaces counts as empty, and surrounding spaces
     * are never sent.
     */
    private void doLogin(boolean autoLogin) {
        final String username = phoneEdit.getText().toString().trim();
        final String password = passwordEdit.getText().toString().trim();
        if (username.isEmpty()) {
            ToastUtils.show(LoginActivity.this, "用户名不能为空");
            phoneEdit.requestFocus();
            return;
        }

        if (username.length() > 20) {
            ToastUtils.show(LoginActivity.this, "用户名长度不能超过20");
            phoneEdit.requestFocus();
            return;
        }
        if (password.isEmpty()) {
            ToastUtils.show(LoginActivity.this, "密码不能为空");
            passwordEdit.requestFocus();
            return;
        }

        if (password.length() > 20) {
            ToastUtils.show(LoginActivity.this, "密码长度不能超过20");
            passwordEdit.requestFocus();
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("password", password);
        // mobileLogin and app are sent as boolean true with every login request.
        params.put("mobileLogin", true);
        params.put("app",true);
        HttpUtils.post("https://app.example/a/login", this, params,
                new LoginCallback(this, LoginActivity.this, LoginBean.class, username, autoLogin, password));
    }

    @Override
    protected void initData() {
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void initEvents() {
        headLayout = (RelativeLayout) findViewById(R.id.rl_head);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        passwordEdit = (EditText) findViewById(R.id.et_password);
        forgetPasswordText = (TextView) findViewById(R.id.tv_forget_password);
        rememberCheckBox = (CheckBox) findViewById(R.id.cb_remember_password);
        rememberText = (TextView) findViewById(R.id.tv_remember_password);
        imageLayout = (LinearLayout) findViewById(R.id.ll_img);
        loginButton = (Button) findViewById(R.id.btn_login);
    }

    @Override
    protected void loadData() {
        setSwipeBackEnable(false);
        headLayout.setVisibility(View.GONE);
        forgetPasswordText.setOnClickListener(this);
        // The height is 7/10 of the screen width, but the width is divided by 10 first in integer
        // arithmetic. A 1080 px width gives 108 * 7 = 756, and a 1079 px width gives 107 * 7 =
        // 749.
        imageLayout.setLayoutParams(
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ScreenUtils.getScreenWidth(this)/10 * 7));
        rememberText.setOnClickListener(this);
        loginButton.setOnClickListener(this);

        phoneEdit.setText((String) SharedPrefUtils.get("LoginUserInfo", LoginActivity.this, "phone", ""));
        // The keyboard is closed only when a saved phone value was filled in; focus still goes to
        // the phone field either way.
        if (!"".equals(phoneEdit.getText().toString().trim())) {
            closeInputMethod(phoneEdit);
        }
        phoneEdit.requestFocus();
        passwordEdit.setText((String) SharedPrefUtils.get("LoginUserInfo", LoginActivity.this, "password", ""));
        // Both flags default to false when nothing is stored. rememberPassword only sets the
        // checkbox here.
        boolean autoLogin = (boolean) SharedPrefUtils.get("LoginUserInfo", LoginActivity.this, "autoLogin", false);
        boolean rememberPassword = (boolean) SharedPrefUtils.get("LoginUserInfo", LoginActivity.this, "RememberPassword", false);
        rememberCheckBox.setChecked(rememberPassword);
        if (autoLogin) {
            // Auto login checks and sends the saved values just filled into the fields. If a saved
            // value is empty, it stops at the first check with a toast.
            doLogin(true);
        }
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_remember_password:  //记住密码
                // The label flips the checkbox, so tapping the text acts like tapping the box
                // itself.
                if (!rememberCheckBox.isChecked()) {
                    rememberCheckBox.setChecked(true);
                } else {
                    rememberCheckBox.setChecked(false);
                }
                break;

            case R.id.btn_login:   //登录
                doLogin(false);
                break;

            case R.id.tv_forget_password:
                openActivity(ForgetPasswordActivity.class);
                break;
        }
    }
}
