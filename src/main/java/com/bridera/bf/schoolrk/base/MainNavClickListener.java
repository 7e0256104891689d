/*
 * Click handler for the title bar's right image that opens MainActivity through openActivity, so
 * it uses the fade transition and carries no extras.
 */
package com.bridera.bf.schoolrk.base;

import android.view.View;

import com.bridera.schoolrk.activity.MainActivity;

class MainNavClickListener implements View.OnClickListener {

    final BaseActivity activity;

    MainNavClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openActivity(MainActivity.class);
    }
}
