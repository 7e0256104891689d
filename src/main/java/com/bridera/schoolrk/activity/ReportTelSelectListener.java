/*
 * Copies the school picked in this picker onto the activity's reportTelView. The shown text is the
 * school's name, and the id, not the name, is what the view carries as its tag.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SchoolSelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

/**
 * Handles a pick from the insurer (承包公司) dialog.
 */
class ReportTelSelectListener implements OnItemSelectListener<SchoolSelectItemBean> {

    final ReportEntryDetailActivity activity;
    ReportTelSelectListener(ReportEntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SchoolSelectItemBean data) {
        // Writes to reportTelView: the school name as visible text, the school id as its tag.
        activity.reportTelView.setText(data.getName());
        activity.reportTelView.setTag(data.getId());
    }
}
