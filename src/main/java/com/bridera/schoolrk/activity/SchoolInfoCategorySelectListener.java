/*
 * Writes a category picked from a SelectItemBean list into the school info screen's
 * schoolCategoryView, so the field both shows the chosen label and holds its value.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class SchoolInfoCategorySelectListener implements OnItemSelectListener<SelectItemBean> {
    private final SchoolInfoActivity activity;

    SchoolInfoCategorySelectListener(SchoolInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SelectItemBean select) {
        // The label is shown and the value is stored as the tag, matching SchoolInfoNatureSelectListener.
        activity.schoolCategoryView.setText(select.getLabel());
        activity.schoolCategoryView.setTag(select.getValue());
    }
}
