/*
 * Receives the option picked in the no-head audit status picker and writes its label and value
 * into the status view of the footer holder kept by the parent click listener.
 */
package com.bridera.bf.schoolrk.adapter;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OnItemSelectListener;

class NoHeadAuditStatusSelectListener implements OnItemSelectListener<SelectItemBean> {
    final NoHeadAuditStatusPickerClickListener parent;

    NoHeadAuditStatusSelectListener(NoHeadAuditStatusPickerClickListener parent) {
        this.parent = parent;
    }

    /**
     * The holder must be an InvestigationRecordDetailNoHeadAdapter.BottomViewHolder; the label set
     * here is the text the submit listener reads.
     */
    @Override
    public void onItemSelected(SelectItemBean item) {
        ((InvestigationRecordDetailNoHeadAdapter.BottomViewHolder)parent.holder).statusView.setText(item.getLabel());
        ((InvestigationRecordDetailNoHeadAdapter.BottomViewHolder)parent.holder).statusView.setTag(item.getValue());
    }
}
