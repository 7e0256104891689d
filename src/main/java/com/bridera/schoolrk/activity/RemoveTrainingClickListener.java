/*
 * Bound to the delete control of one training row. It holds that row's layout and data map, and
 * removes both from the activity's trainingLayout and trainingMaps.
 */
package com.bridera.schoolrk.activity;

import android.view.View;
import android.widget.LinearLayout;

import java.util.Map;

/**
 * Deletes one training entry.
 */
class RemoveTrainingClickListener
        implements View.OnClickListener {
    final Map dataMap;
    final RiskManagerInfoActivity activity;
    final LinearLayout layout;

    RemoveTrainingClickListener(RiskManagerInfoActivity riskManagerInfoActivity, LinearLayout linearLayout, Map map) {
        this.activity = riskManagerInfoActivity;
        this.layout = linearLayout;
        this.dataMap = map;
    }

    @Override
    public void onClick(View v) {
        // The row view and its data map are removed together, so the screen and trainingMaps stay
        // matched.
        this.activity.trainingLayout.removeView(this.layout);
        // remove(Object) matches by equals, and Map equality compares entries, so it drops the
        // first map with the same contents.
        this.activity.trainingMaps.remove(this.dataMap);
    }
}
