/*
 * Writes the picked SelectItemBean into the activity's caseResultView. The label becomes the
 * visible text and the value is stored as the view's tag, so code reading the tag gets the value
 * rather than the label.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class CaseResultSelectListener implements OnItemSelectListener<SelectItemBean> {
    final ReportEntryDetailActivity activity;

    CaseResultSelectListener(ReportEntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SelectItemBean item) {
        activity.caseResultView.setText(item.getLabel());
        activity.caseResultView.setTag(item.getValue());
    }
}
