/*
 * Copies the chosen educational phase into the activity's view, so that the view itself holds the
 * current selection.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

/**
 * Handles a pick from the educational phase dialog.
 */
class EducationalPhaseSelectListener implements OnItemSelectListener<SelectItemBean>{

    final ReportEntryDetailActivity activity;
    EducationalPhaseSelectListener(ReportEntryDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SelectItemBean data) {
        // Writes to educationalPhaseView: the label as visible text, the value as its tag.
        activity.educationalPhaseView.setText(data.getLabel());
        // Other code can read the value back from this tag without looking the label up again.
        activity.educationalPhaseView.setTag(data.getValue());
    }
}
