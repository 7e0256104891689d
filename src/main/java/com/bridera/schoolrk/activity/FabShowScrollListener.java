/*
 * Shows the activity's floating button whenever its list scrolls downward.
 */
package com.bridera.schoolrk.activity;

import android.support.v7.widget.RecyclerView;

class FabShowScrollListener extends RecyclerView.OnScrollListener {
    final InvestigationRecordDetailActivity detailActivity;
    FabShowScrollListener(InvestigationRecordDetailActivity activity) { this.detailActivity = activity; }
    /**
     * Shows the scroll-to-top button once the list moves down; ScrollToTopClickListener hides it again.
     */
    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dy is positive for a downward scroll. Upward or zero scrolls leave the button as it is.
        if (dy > 0) {
            this.detailActivity.fab.show();
        }
    }
}
