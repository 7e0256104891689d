/*
 * Makes QR code selection single-choice across all groups of staffAdapter. It clears every QrcBase
 * selection flag, marks the tapped child, stores it as MyGroupStaffActivity.selectedCode for the
 * share and delete actions, and redraws the list.
 */
package com.bridera.schoolrk.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.bridera.bf.schoolrk.bean.QrcBase;
import com.bridera.bf.schoolrk.bean.QrcTypeBase;

import java.util.List;

class QrcChildClickListener implements ExpandableListView.OnChildClickListener {
    final MyGroupStaffActivity owner;

    QrcChildClickListener(MyGroupStaffActivity owner) {
        this.owner = owner;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        List<QrcTypeBase> result = owner.staffAdapter.getGroups();
        for (int i = 0; i < result.size(); i++) {
            List<QrcBase> datas = result.get(i).getQrcs();
            // Groups with a null qrcs list are skipped.
            if (datas == null) continue;
            for (int j = 0; j < datas.size(); j++) {
                datas.get(j).setSelectStatus(false);
            }
        }
        // The tapped child is found by groupPosition and childPosition in the same lists that were
        // just cleared.
        result.get(groupPosition).getQrcs().get(childPosition).setSelectStatus(true);
        owner.selectedCode = result.get(groupPosition).getQrcs().get(childPosition);
        owner.staffAdapter.notifyDataSetChanged();
        // Returning false leaves the click unconsumed, so the list's default child-click handling
        // still runs.
        return false;
    }
}
