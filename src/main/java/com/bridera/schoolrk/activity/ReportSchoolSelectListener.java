/*
 * Stores the chosen school in ReportActivity's tvSchoolName: the name as visible text and the id
 * as the view's tag, so the id can later be read from the tag instead of being looked up by name.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SchoolSelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class ReportSchoolSelectListener implements OnItemSelectListener<SchoolSelectItemBean> {
    final ReportActivity activity;

    ReportSchoolSelectListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SchoolSelectItemBean item) {
        activity.tvSchoolName.setText(item.getName());
        activity.tvSchoolName.setTag(item.getId());
    }
}
