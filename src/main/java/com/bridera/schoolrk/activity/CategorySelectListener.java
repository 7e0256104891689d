/*
 * Applies a picked category to the school edit screen: the label becomes the category view's
 * visible text and the value is stored as its tag, so the shown text and the stored code stay
 * paired.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class CategorySelectListener implements OnItemSelectListener<SelectItemBean> {

    final EditSchoolInfoActivity activity;

    CategorySelectListener(EditSchoolInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SelectItemBean item) {
        activity.categoryView.setText(item.getLabel());
        activity.categoryView.setTag(item.getValue());
    }
}
