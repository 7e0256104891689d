/*
 * Runnable for the welcome screen that opens LoginActivity and finishes the welcome activity.
 */
package com.bridera.schoolrk.activity;

import android.content.Intent;

class LaunchLoginTask implements Runnable {

    final WelcomeActivity activity;

    LaunchLoginTask(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(activity.intent);
            // Finishing removes the welcome screen from the back stack, so Back from login does
            // not return to it.
            activity.finish();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
