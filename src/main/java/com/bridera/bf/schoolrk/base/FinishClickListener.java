/*
 * Click handler for the title bar's left image that closes the activity with the swipe-back slide
 * animation.
 */
package com.bridera.bf.schoolrk.base;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final BaseActivity activity;

    FinishClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.scrollToFinishActivity();
    }
}
