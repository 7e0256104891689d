/*
 * Picker dialog that lists SelectItemBean rows by label and is created from a case audit status
 * click listener.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OptionPickerDialog;
import com.bridera.bf.schoolrk.widgets.PickerViewHolder;

import java.util.List;

/**
 * Picker dialog over SelectItemBean rows. The CaseAuditStatusClickListener passed in is kept but never
 * used in this class.
 */
class SelectItemPickerAdapter extends OptionPickerDialog<SelectItemBean> {
    private final CaseAuditStatusClickListener parent;

    /**
     * context, dataList, title and cancelText go straight to OptionPickerDialog, and dataList
     * holds the rows bound below.
     */
    SelectItemPickerAdapter(CaseAuditStatusClickListener parent, Context context, List<SelectItemBean> dataList, String title, String cancelText) {
        super(context, dataList, title, cancelText);
        this.parent = parent;
    }

    /**
     * Each row shows the label of the item at position, which must be a valid index into dataList.
     */
    @Override
    public void bindItem(PickerViewHolder holder, List<SelectItemBean> dataList, int position) {
        holder.textView.setText(dataList.get(position).getLabel());
    }

}
