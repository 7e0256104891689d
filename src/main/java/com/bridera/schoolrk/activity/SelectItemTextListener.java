/*
 * Applies a selected item's label and value to the statusView reached through host's callback
 * activity.
 */
package com.bridera.schoolrk.activity;

import com.bridera.bf.schoolrk.bean.SelectItemBean;

class SelectItemTextListener implements com.bridera.bf.schoolrk.widgets.OnItemSelectListener<SelectItemBean> {

    final CaseAuditStatusClickListener host;

    SelectItemTextListener(CaseAuditStatusClickListener host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(SelectItemBean item) {
        host.callback.activity.statusView.setText(item.getLabel());
        // The tag takes the item's value, so later code reading the tag gets that value, not the
        // label.
        host.callback.activity.statusView.setTag(item.getValue());
    }
}
