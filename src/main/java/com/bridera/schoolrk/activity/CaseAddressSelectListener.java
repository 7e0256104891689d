/*
 * Writes a picked case address into the activity's view, with the label as visible text and the
 * value as the view's tag.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class CaseAddressSelectListener implements OnItemSelectListener<SelectItemBean> {
    final ReportEntryDetailActivity activity;

    CaseAddressSelectListener(ReportEntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SelectItemBean item) {
        activity.caseAddressView.setText(item.getLabel());
        // Later code reads the chosen value from the tag, not from the text.
        activity.caseAddressView.setTag(item.getValue());
    }
}
