/*
 * Applies a picked county: its name becomes the county view's text and its id the view's tag; as
 * the last area level it starts no further load.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class CountrySelectListener implements OnItemSelectListener<AreaBean> {

    final CountryListCallback callback;

    CountrySelectListener(CountryListCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onItemSelected(AreaBean item) {
        callback.activity.countryView.setText(item.getName());
        callback.activity.countryView.setTag(item.getId());
    }
}
