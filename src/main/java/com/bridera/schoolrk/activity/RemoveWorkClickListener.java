/*
 * Bound to the delete control of one work row. It keeps that row's layout and data map, and drops
 * both from workLayout and workMaps.
 */
package com.bridera.schoolrk.activity;

import android.view.View;
import android.widget.LinearLayout;

import java.util.Map;

/**
 * Deletes one work entry.
 */
class RemoveWorkClickListener
        implements View.OnClickListener {
    final Map dataMap;
    final RiskManagerInfoActivity activity;
    final LinearLayout layout;

    RemoveWorkClickListener(RiskManagerInfoActivity riskManagerInfoActivity, LinearLayout linearLayout, Map map) {
        this.activity = riskManagerInfoActivity;
        this.layout = linearLayout;
        this.dataMap = map;
    }

    @Override
    public void onClick(View v) {
        // The row view and its data map are removed together, so the screen and workMaps stay
        // matched.
        this.activity.workLayout.removeView(this.layout);
        // Matching uses equals, so the first map with equal contents is the one removed.
        this.activity.workMaps.remove(this.dataMap);
    }
}
