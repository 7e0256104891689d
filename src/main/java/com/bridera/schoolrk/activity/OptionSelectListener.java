/*
 * On selection, the item's label is shown in the activity's categoryView and the item's value is
 * kept as that view's tag, so the shown text and the stored value stay paired.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class OptionSelectListener implements OnItemSelectListener<SelectItemBean> {
    final InputSchoolInfoActivity activity;

    OptionSelectListener(InputSchoolInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SelectItemBean bean) {
        activity.categoryView.setText(bean.getLabel());
        activity.categoryView.setTag(bean.getValue());
    }
}
