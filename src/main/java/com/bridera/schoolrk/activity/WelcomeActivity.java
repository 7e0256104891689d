/*
 * Shows the welcome layout and, after a 2000 ms delay, runs LaunchLoginTask, which is handed this
 * activity. onCreate does nothing else, and the intent field is not set here.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.utils.ThreadUtils;

/**
 * 启动页：显示片刻后打开登录页
 */
public class WelcomeActivity extends Activity {

    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ThreadUtils.postDelayed(new LaunchLoginTask(this), 2000);
    }
}
