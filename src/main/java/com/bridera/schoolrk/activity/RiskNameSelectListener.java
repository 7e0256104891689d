/*
 * Copies a picked SelectItemBean onto the activity's riskNameView. The screen shows the label,
 * while the value is kept apart in the view's tag.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

/**
 * Handles a pick from the insurance type (险种名称) dialog.
 */
class RiskNameSelectListener implements OnItemSelectListener<SelectItemBean> {

    final ReportEntryDetailActivity activity;
    RiskNameSelectListener(ReportEntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SelectItemBean data) {
        // Writes to riskNameView: the label as visible text, the value as its tag.
        activity.riskNameView.setText(data.getLabel());
        activity.riskNameView.setTag(data.getValue());
    }
}
