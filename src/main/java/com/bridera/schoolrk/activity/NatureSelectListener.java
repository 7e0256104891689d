/*
 * Applies a picked school nature: its label is shown in the nature view and its value stored as
 * the tag, the same pairing the edit form loader sets.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class NatureSelectListener implements OnItemSelectListener<SelectItemBean> {

    final EditSchoolInfoActivity activity;

    NatureSelectListener(EditSchoolInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SelectItemBean item) {
        activity.natureView.setText(item.getLabel());
        activity.natureView.setTag(item.getValue());
    }
}
