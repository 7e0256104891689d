/*
 * Applies a picked province: its name and id go to the province view as text and tag, then the
 * activity's loadCities is called with that id and true.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class ProvinceSelectListener implements OnItemSelectListener<AreaBean> {

    final EditSchoolInfoActivity activity;

    ProvinceSelectListener(EditSchoolInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AreaBean item) {
        activity.provinceView.setText(item.getName());
        activity.provinceView.setTag(item.getId());
        activity.loadCities(item.getId(), true);
    }
}
