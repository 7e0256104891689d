/*
 * Handles a province pick. It records the name and id on provinceView and loads cities for a real
 * province. It then clears both the city and the district selections, because neither can stay
 * valid under a new province.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class InputSchoolProvinceSelectListener implements OnItemSelectListener<AreaBean> {
    final InputSchoolInfoActivity activity;

    InputSchoolProvinceSelectListener(InputSchoolInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AreaBean bean) {
        activity.provinceView.setText(bean.getName());
        // The id is kept as the tag so later code can read the chosen province.
        activity.provinceView.setTag(bean.getId());
        String id = bean.getId();
        // The placeholder entry has an empty id, so choosing it requests no cities.
        if (!"".equals(id)) {
            // The placeholder, with its empty id, sends no request.
            activity.loadCities(id);
        }

        // City and district depend on the province. On every province choice, both lists and both
        // views are reset to the placeholder alone.
        activity.cities.clear();
        activity.cities.add(new AreaBean("", "请选择"));
        activity.cityView.setText("请选择");
        activity.cityView.setTag("");
        activity.countries.clear();
        activity.countries.add(new AreaBean("", "请选择"));
        activity.countryView.setText("请选择");
        activity.countryView.setTag("");
    }
}
