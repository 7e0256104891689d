package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

/**
 * Handles a pick from the sex option dialog.
 */
class SexOptionListener implements OnItemSelectListener<SelectItemBean> {

    final ReportEntryDetailActivity activity;
    SexOptionListener(ReportEntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SelectItemBean data) {
        // Writes to riskNameView: the label as visible text, the value as its tag.
        activity.riskNameView.setText(data.getLabel());
        activity.riskNameView.setTag(data.getValue());
    }
}
