/*
 * Applies a picked school to the investigation screen: its name becomes schoolNameView's text and
 * its id the view's tag, where it can be read back later.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SchoolSelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class SchoolSelectItemSelectListener implements OnItemSelectListener<SchoolSelectItemBean> {
    private final SchoolCarInvestigationActivity activity;

    SchoolSelectItemSelectListener(SchoolCarInvestigationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SchoolSelectItemBean select) {
        activity.schoolNameView.setText(select.getName());
        activity.schoolNameView.setTag(select.getId());
    }
}
