/*
 * Swipe-back listener that BaseActivity registers in initSwipeBack; its three callbacks are empty,
 * so swiping triggers no extra reaction and the held activity goes unused.
 */
package com.bridera.bf.schoolrk.base;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

class ActivitySwipeListener implements SwipeBackLayout.SwipeListener{
    final BaseActivity activity;

    ActivitySwipeListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChange(int state, float scrollPercent) {

    }

    @Override
    public void onEdgeTouch(int edgeFlag) {

    }

    @Override
    public void onScrollOverThreshold() {

    }
}
