/*
 * When an area is picked, its name is shown in the activity's countryView and its id is stored as
 * that view's tag, so the view carries both the label and the id.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class DistrictSelectListener implements OnItemSelectListener<AreaBean> {
    final InputSchoolInfoActivity activity;

    DistrictSelectListener(InputSchoolInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AreaBean bean) {
        activity.countryView.setText(bean.getName());
        activity.countryView.setTag(bean.getId());
    }
}
