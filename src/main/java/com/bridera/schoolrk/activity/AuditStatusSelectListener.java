/*
 * Takes the picked audit-status entry, reaches the activity through the click listener and its
 * detail callback, and puts the label in the status view's text and the value in its tag.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class AuditStatusSelectListener implements OnItemSelectListener<SelectItemBean> {
    final AuditStatusClickListener owner;


    AuditStatusSelectListener(AuditStatusClickListener owner){
        this.owner = owner;
    }
    @Override
    public void onItemSelected(SelectItemBean item) {
        this.owner.owner.activity.statusView.setText(item.getLabel());
        this.owner.owner.activity.statusView.setTag(item.getValue());
    }
}
