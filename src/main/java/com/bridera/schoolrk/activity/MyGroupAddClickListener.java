/*
 * Handles the add-group button: opens the group dialog with no preset name, with
 * MyGroupAddNameListener receiving the confirmed name.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

class MyGroupAddClickListener implements View.OnClickListener {
    final MyGroupActivity activity;

    MyGroupAddClickListener(MyGroupActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        activity.showGroupDialog(null, new MyGroupAddNameListener(this), true);
    }
}
