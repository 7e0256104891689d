/*
 * Writes a school nature picked from a SelectItemBean list into the school info screen's
 * schoolNatureView. The label is shown, and the value is kept in the view's tag apart from the
 * text.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class SchoolInfoNatureSelectListener implements OnItemSelectListener<SelectItemBean> {
    private final SchoolInfoActivity activity;

    SchoolInfoNatureSelectListener(SchoolInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SelectItemBean select) {
        // The label is shown and the value is stored as the tag, the same split that
        // SchoolInfoCategorySelectListener uses.
        activity.schoolNatureView.setText(select.getLabel());
        activity.schoolNatureView.setTag(select.getValue());
    }
}
