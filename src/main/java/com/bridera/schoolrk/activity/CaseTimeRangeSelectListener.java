/*
 * Puts a chosen time range on the activity's view, showing the label and keeping the value as the
 * view's tag.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class CaseTimeRangeSelectListener implements OnItemSelectListener<SelectItemBean> {
    final ReportEntryDetailActivity activity;

    CaseTimeRangeSelectListener(ReportEntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SelectItemBean item) {
        activity.caseTimeRangeView.setText(item.getLabel());
        // The text is only for display; the value travels in the tag.
        activity.caseTimeRangeView.setTag(item.getValue());
    }
}
