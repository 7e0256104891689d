/*
 * Reacts to a group opening in the risk warning detail's expandable list by walking every group
 * index of the list's current adapter and collapsing each one except the group just expanded.
 */
package com.bridera.schoolrk.activity;

import android.widget.ExpandableListView;

/**
 * Keeps at most one group open: expanding a group collapses every other group.
 */
class RiskWarningGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    private final RiskWarningDetailActivity activity;

    RiskWarningGroupExpandListener(RiskWarningDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {

        // Read on each expand, so a replaced adapter's count is used.
        final int groupCount = activity.expandListView.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groupCount; i++) {

            // Skipping the expanded index is what keeps that group open.
            if (i != groupPosition) {

                activity.expandListView.collapseGroup(i);
            }
        }
    }
}
