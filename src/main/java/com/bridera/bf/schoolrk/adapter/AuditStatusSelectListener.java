/*
 * Receives the option picked in the audit status picker and writes its label and value into the
 * status view of the footer holder kept by the parent click listener.
 */
package com.bridera.bf.schoolrk.adapter;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class AuditStatusSelectListener implements OnItemSelectListener<SelectItemBean> {
    final AuditStatusPickerClickListener parent;

    AuditStatusSelectListener(AuditStatusPickerClickListener parent) {
        this.parent = parent;
    }

    /**
     * The holder must be a BottomViewHolder; the label set here is the text the submit listener
     * later reads.
     */
    @Override
    public void onItemSelected(SelectItemBean item) {
        ((InvestigationRecordDetailAdapter.BottomViewHolder)parent.holder).statusView.setText(item.getLabel());
        ((InvestigationRecordDetailAdapter.BottomViewHolder)parent.holder).statusView.setTag(item.getValue());
    }
}
