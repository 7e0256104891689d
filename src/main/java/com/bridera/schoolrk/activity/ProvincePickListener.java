/*
 * Applies a province chosen in the province picker to the info activity's province field, then
 * loads the cities of that province.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class ProvincePickListener implements OnItemSelectListener<AreaBean> {

    final RiskManagerInfoActivity activity;

    ProvincePickListener(RiskManagerInfoActivity activity) {

        this.activity = activity;

    }

    @Override
    public void onItemSelected(AreaBean area) {
        this.activity.provinceView.setText(area.getName());
        this.activity.provinceView.setTag(area.getId());
        // The id is read from the picked AreaBean rather than the view tag, and true is passed on
        // to loadCities.
        this.activity.loadCities(area.getId(), true);
    }
}
