/*
 * Scrolls the investigation record list back to its first item and hides the floating button. From
 * the Froyo API level on the scroll is animated; below it, the list jumps.
 */
package com.bridera.schoolrk.activity;

import android.os.Build;
import android.view.View;

class ScrollToTopClickListener implements View.OnClickListener {
    final InvestigationRecordDetailActivity detailActivity;
    ScrollToTopClickListener(InvestigationRecordDetailActivity activity) { this.detailActivity = activity; }
    @Override public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            this.detailActivity.recordList.smoothScrollToPosition(0);
        } else {
            this.detailActivity.recordList.scrollToPosition(0);
        }
        this.detailActivity.fab.hide();
    }
}
