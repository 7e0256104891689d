/*
 * A small stand-in for the swipebacklayout library, written for this project from its callers: an activity
 * that can be swiped away. scrollToFinishActivity finishes it; the enable setting is kept.
 */
package me.imid.swipebacklayout.lib.app;

import android.support.v4.app.FragmentActivity;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public class SwipeBackActivity extends FragmentActivity {

    private final SwipeBackLayout swipeBackLayout = new SwipeBackLayout();
    private boolean swipeBackEnable = true;

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    public void scrollToFinishActivity() {
        // Finishes at once, whereas the library first slides the content off screen.
        finish();
    }
}
