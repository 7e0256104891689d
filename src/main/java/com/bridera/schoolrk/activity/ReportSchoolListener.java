/*
 * Applies a school picked from the selector to ReportEntryDetailActivity: its name is shown, its
 * id is stored as the view's tag, and its school type updates the educational phase.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.ReportSchoolSelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class ReportSchoolListener implements OnItemSelectListener<ReportSchoolSelectItemBean> {

    final ReportEntryDetailActivity activity;
    ReportSchoolListener(ReportEntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(ReportSchoolSelectItemBean data) {
        activity.schoolNameView.setText(data.getName());
        activity.schoolNameView.setTag(data.getId());
        activity.setEducationalPhase(data.getSchooltype());
    }
}
