/*
 * A click listener that hands every tap to InputSchoolInfoActivity.logout.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

class LogoutClickListener implements View.OnClickListener {
    final InputSchoolInfoActivity activity;

    LogoutClickListener(InputSchoolInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A click delegates entirely to the activity's logout method.
        activity.logout();
    }
}
