/*
 * Closes the preview activity when the back control is clicked, but ignores any click that
 * ClickUtils.isFastClick reports as coming too soon after the previous one.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

import com.bridera.bf.schoolrk.utils.ClickUtils;

class BackClickListener implements View.OnClickListener {
    final PreviewImageActivity activity;

    BackClickListener(PreviewImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        activity.finish();
    }
}
