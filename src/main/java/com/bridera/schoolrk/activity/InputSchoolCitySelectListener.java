/*
 * Handles a city pick. It stores the name and id on cityView, requests districts for a real city,
 * and resets the district list and view to the placeholder.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class InputSchoolCitySelectListener implements OnItemSelectListener<AreaBean> {
    final InputSchoolInfoActivity activity;

    InputSchoolCitySelectListener(InputSchoolInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AreaBean bean) {
        activity.cityView.setText(bean.getName());
        // The id kept as the tag lets later code read the chosen city.
        activity.cityView.setTag(bean.getId());
        String id = bean.getId();
        // An empty id is the placeholder, so no districts are requested.
        if (!"".equals(id)) {
            // Runs only for a real city, never for the placeholder.
            activity.loadCountries(id);
        }

        // Districts belong to the chosen city, so they reset to the placeholder alone.
        activity.countries.clear();
        activity.countries.add(new AreaBean("", "请选择"));
        activity.countryView.setText("请选择");
        activity.countryView.setTag("");
    }
}
