/*
 * Keeps the security info screen's expandable list to one open group by collapsing every other
 * group index whenever a group expands.
 */
package com.bridera.schoolrk.activity;

import android.widget.ExpandableListView;

class SecurityInfoGroupExpandListener implements ExpandableListView.OnGroupExpandListener {

    final SecurityInfoActivity activity;

    SecurityInfoGroupExpandListener(SecurityInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Keeps at most one group open; for example, expanding group 2 of 4 collapses groups 0, 1 and
     * 3.
     */
    @Override
    public void onGroupExpand(int groupPosition) {
        // The count comes from the adapter that is set when the expand happens, so groups added
        // after the listener was attached are still covered.
        int groupCount = activity.expandableListView.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            if (i != groupPosition) {
                activity.expandableListView.collapseGroup(i);
            }
        }
    }
}
