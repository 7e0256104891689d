/*
 * Pre-draw hook that stores half of the radio group's measured width on the detail activity before
 * each draw.
 */
package com.bridera.schoolrk.activity;

import android.view.ViewTreeObserver;

class ViewWidthPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    private final SchoolCarInvestigationDetailActivity activity;

    ViewWidthPreDrawListener(SchoolCarInvestigationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onPreDraw() {
        // Each button takes half of the measured group width.
        activity.buttonWidth = activity.radioGroup.getMeasuredWidth() / 2;
        // Integer division drops any remainder, so a 301-pixel group gives 150; returning true
        // lets the draw go ahead.
        return true;
    }
}
