/*
 * Writes the district picked in the district picker into the info activity's area field, as a name
 * for display and an id as the tag.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class DistrictPickListener implements OnItemSelectListener<AreaBean> {

    final DistrictListCallback callback;

    DistrictPickListener(DistrictListCallback callback) {

        this.callback = callback;

    }

    @Override
    public void onItemSelected(AreaBean area) {
        // The activity is reached through the callback that created this listener.
        this.callback.activity.areaView.setText(area.getName());
        this.callback.activity.areaView.setTag(area.getId());
    }
}
