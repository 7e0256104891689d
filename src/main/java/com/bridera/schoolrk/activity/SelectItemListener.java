/*
 * On selection, the item's label is shown in ImageAcquisitionActivity's addressView and the item's
 * value is stored as that view's tag, pairing the shown text with its value.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class SelectItemListener implements OnItemSelectListener<SelectItemBean> {
    final ImageAcquisitionActivity activity;

    SelectItemListener(ImageAcquisitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(SelectItemBean bean) {
        activity.addressView.setText(bean.getLabel());
        activity.addressView.setTag(bean.getValue());
    }
}
