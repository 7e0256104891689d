/*
 * Applies a picked city: its name is shown, its id is kept as the view's tag, and then the
 * activity's loadCounties is called with that id and true.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class CitySelectListener implements OnItemSelectListener<AreaBean> {

    final CityListCallback callback;

    CitySelectListener(CityListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemSelected(AreaBean item) {
        callback.activity.cityView.setText(item.getName());
        callback.activity.cityView.setTag(item.getId());
        callback.activity.loadCounties(item.getId(), true);
    }
}
