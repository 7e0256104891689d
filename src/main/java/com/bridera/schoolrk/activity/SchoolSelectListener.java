/*
 * Applies a picked school: the name is shown in the school name view and the id kept as its tag,
 * so the id travels with the visible choice.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SchoolSelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class SchoolSelectListener implements OnItemSelectListener<SchoolSelectItemBean> {

    final ImageAcquisitionActivity activity;

    SchoolSelectListener(ImageAcquisitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SchoolSelectItemBean item) {
        activity.schoolNameView.setText(item.getName());
        activity.schoolNameView.setTag(item.getId());
    }
}
