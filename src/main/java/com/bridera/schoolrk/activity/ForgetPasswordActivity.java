/*
 * Shows the password-recovery screen: it sets the layout and title and has no event wiring or data
 * loading.
 */
package com.bridera.schoolrk.activity;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.base.BaseActivity;

/**
 * 找回密码
 */
public class ForgetPasswordActivity extends BaseActivity {
    @Override
    protected void initData() {
        setContentView(R.layout.activity_forget_password);
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void loadData() {
        setTitle("找回密码");
    }
}
