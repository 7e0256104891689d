/*
 * Handles taps on code rows in the security info screen's tip list, whose groups are QrcTypeBase
 * entries that each hold QrcBase children. The tap updates the shared data in place through
 * tipAdapter's group list, so the adapter and activity.qrcBase see the same objects; the adapter
 * is then told to redraw.
 */
package com.bridera.schoolrk.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.bridera.bf.schoolrk.bean.QrcBase;
import com.bridera.bf.schoolrk.bean.QrcTypeBase;

import java.util.List;

class SecurityInfoQrcChildClickListener implements ExpandableListView.OnChildClickListener {

    final SecurityInfoActivity activity;

    SecurityInfoQrcChildClickListener(SecurityInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * Single selection across all groups: every child is cleared before the tapped one is marked
     * and stored in activity.qrcBase.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // 设置所有child的是否选中字段为false
        List data = activity.tipAdapter.getGroups();
        for (int i = 0; i < data.size(); i++) {
            // Each group is cast to QrcTypeBase, so the adapter's group list must hold only that
            // type.
            QrcTypeBase qrcTypeBase = (QrcTypeBase) data.get(i);
            List<QrcBase> qrcBases = qrcTypeBase.getQrcs();
            // Groups whose child list is null are skipped.
            if (qrcBases != null) {
                for (int j = 0; j < qrcBases.size(); j++) {
                    qrcBases.get(j).setSelectStatus(false);
                }
            }
        }

        // 设置选中child
        ((QrcTypeBase) data.get(groupPosition)).getQrcs().get(childPosition).setSelectStatus(true);

        // The object stored here is the same one marked just above, so its select status and the
        // field stay in step.
        activity.qrcBase = ((QrcTypeBase) data.get(groupPosition)).getQrcs().get(childPosition);
        // refresh
        activity.tipAdapter.notifyDataSetChanged();
        // Returning false leaves the click unconsumed.
        return false;
    }
}
