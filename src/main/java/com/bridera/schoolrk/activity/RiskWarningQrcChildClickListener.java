/*
 * Makes a tap on a code row the single selection across the risk warning detail's expandable list.
 * The selection is held in two places that must agree: each QrcBase's select status, which the
 * adapter draws, and the activity's qrcode field. The click clears every status, marks the tapped
 * child, stores that same child on the activity and then refreshes the adapter.
 */
package com.bridera.schoolrk.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.bridera.bf.schoolrk.bean.QrcBase;
import com.bridera.bf.schoolrk.bean.QrcTypeBase;

import java.util.List;

class RiskWarningQrcChildClickListener implements ExpandableListView.OnChildClickListener {

    final RiskWarningDetailActivity activity;

    RiskWarningQrcChildClickListener(RiskWarningDetailActivity activity) {

        this.activity = activity;

    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int
            childPosition, long id) {
        // Only one code across all groups may be selected, so every group is cleared first. Groups
        // with a null code list are skipped, but the clicked group's list must be non-null.
        List groups = this.activity.expandAdapter.getGroups();

        int j;
        // Clear the selection in every group before marking the clicked code
        for (int i = 0; i < groups.size(); ++i) {
            List<QrcBase> qrcs = ((QrcTypeBase) groups.get(i)).getQrcs();
            if (qrcs != null) {
                for (j = 0; j < qrcs.size(); ++j) {
                    qrcs.get(j).setSelectStatus(false);
                }
            }
        }

        ((QrcTypeBase) groups.get(groupPosition)).getQrcs().get(childPosition).setSelectStatus(true);
        // The chosen code is also kept on the activity, where confirm and share read it.
        this.activity.qrcode = ((QrcTypeBase) groups.get(groupPosition)).getQrcs().get(childPosition);
        // Without this refresh, the rows would keep drawing the old selection until the list is
        // redrawn for some other reason.
        this.activity.expandAdapter.notifyDataSetChanged();
        // Returning false lets the list run its default child-click handling.
        return false;
    }
}
