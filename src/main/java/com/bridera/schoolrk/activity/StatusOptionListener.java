package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

/**
 * Handles a pick from the status option dialog.
 */
class StatusOptionListener implements OnItemSelectListener<SelectItemBean> {

    final ReportEntryDetailActivity activity;
    StatusOptionListener(ReportEntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SelectItemBean data) {
        // Writes to reportRelationView: the label as visible text, the value as its tag.
        activity.reportRelationView.setText(data.getLabel());
        activity.reportRelationView.setTag(data.getValue());
    }
}
