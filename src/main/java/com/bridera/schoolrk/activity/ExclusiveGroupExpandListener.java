/*
 * Keeps at most one group open in MyGroupStaffActivity's staff list by collapsing every other
 * group whenever one expands.
 */
package com.bridera.schoolrk.activity;

import android.widget.ExpandableListView;

/**
 * 保证只能展开一个分组
 */
class ExclusiveGroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final MyGroupStaffActivity owner;

    ExclusiveGroupExpandListener(MyGroupStaffActivity owner) {
        this.owner = owner;
    }

    public void onGroupExpand(int index) {
        // The count is read from the current adapter on every expand. For example, with 3 groups
        // and index 1, groups 0 and 2 are collapsed.
        int count = owner.staffList.getExpandableListAdapter().getGroupCount();
        for (int i = 0; i < count; i++) {
            if (i != index) {
                owner.staffList.collapseGroup(i);
            }
        }
    }
}
