/*
 * Copies a chosen case reason into the activity's view, with the label as text and the value as
 * the tag.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class CaseReasonSelectListener implements OnItemSelectListener<SelectItemBean> {
    final ReportEntryDetailActivity activity;

    CaseReasonSelectListener(ReportEntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SelectItemBean item) {
        activity.caseReasonView.setText(item.getLabel());
        // Code that needs the chosen reason's value reads it from this tag.
        activity.caseReasonView.setTag(item.getValue());
    }
}
