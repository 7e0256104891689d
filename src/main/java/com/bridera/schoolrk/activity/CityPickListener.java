/*
 * Handles a city chosen in the city picker by showing it in the activity's city field and starting
 * the district load for it.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class CityPickListener implements OnItemSelectListener<AreaBean> {

    final RiskManagerCityListCallback callback;

    CityPickListener(RiskManagerCityListCallback callback) {

        this.callback = callback;

    }

    @Override
    public void onItemSelected(AreaBean area) {
        this.callback.activity.cityView.setText((area).getName());
        this.callback.activity.cityView.setTag((area).getId());
        // The id is stored as the view's tag before loadAreas runs, and true is passed as
        // loadAreas's boolean argument.
        this.callback.activity.loadAreas((area).getId(), true);
    }
}
