/*
 * Stores a chosen body part on the activity's view, with the label as text and the value as tag.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class CaseBodyPartSelectListener implements OnItemSelectListener<SelectItemBean> {
    final ReportEntryDetailActivity activity;

    CaseBodyPartSelectListener(ReportEntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SelectItemBean item) {
        activity.caseBodyPartView.setText(item.getLabel());
        // The tag, not the text, carries the value that identifies the choice.
        activity.caseBodyPartView.setTag(item.getValue());
    }
}
