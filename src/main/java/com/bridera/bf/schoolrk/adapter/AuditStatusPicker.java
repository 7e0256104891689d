/*
 * Option-picker dialog over SelectItemBean entries for the audit status; each row shows its
 * entry's label, and the dialog keeps a reference to the click listener that built it.
 */
package com.bridera.bf.schoolrk.adapter;

import android.content.Context;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OptionPickerDialog;
import com.bridera.bf.schoolrk.widgets.PickerViewHolder;

import java.util.List;

class AuditStatusPicker extends OptionPickerDialog<SelectItemBean> {
    final AuditStatusPickerClickListener parent;

    AuditStatusPicker(AuditStatusPickerClickListener parent, Context context, List data, String title, String cancel) {
        super(context, data, title, cancel);
        this.parent = parent;
    }

    @Override
    public void bindItem(PickerViewHolder viewHolder, List<SelectItemBean> data, int position) {
        // Only the label is shown; the value stays on the bean and is read by the select listener
        // once an entry is picked.
        viewHolder.textView.setText(data.get(position).getLabel());
    }
}
