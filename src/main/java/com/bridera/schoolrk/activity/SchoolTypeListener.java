/*
 * On selection, the item's label is shown in the activity's natureView and the item's value is
 * stored as that view's tag, keeping the visible text and the value together.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class SchoolTypeListener implements OnItemSelectListener<SelectItemBean> {
    final InputSchoolInfoActivity activity;

    SchoolTypeListener(InputSchoolInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SelectItemBean bean) {
        activity.natureView.setText(bean.getLabel());
        activity.natureView.setTag(bean.getValue());
    }
}
