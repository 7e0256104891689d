/*
 * Receives the item picked in the reporter relation dialog and copies it onto the activity's
 * reportRelationView, so the field shows the label while the value travels separately from the
 * text.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

/**
 * Handles a pick from the reporter relation (报案人身份) dialog.
 */
class ReportRelationSelectListener implements OnItemSelectListener<SelectItemBean> {

    final ReportEntryDetailActivity activity;
    ReportRelationSelectListener(ReportEntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SelectItemBean data) {
        // Writes to reportRelationView: the label as visible text, the value as its tag.
        activity.reportRelationView.setText(data.getLabel());
        activity.reportRelationView.setTag(data.getValue());
    }
}
