/*
 * Option-picker dialog for audit-status entries that keeps a back-reference to the click listener
 * that built it.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OptionPickerDialog;
import com.bridera.bf.schoolrk.widgets.PickerViewHolder;

import java.util.List;

class AuditStatusPicker extends OptionPickerDialog<SelectItemBean> {
    final AuditStatusClickListener owner ;
    AuditStatusPicker(AuditStatusClickListener owner, Context context, List<SelectItemBean> items, String title, String cancelText) {
        super(context, items, title, cancelText);
        this.owner = owner;
    }

    @Override
    public void bindItem(PickerViewHolder holder, List<SelectItemBean> items, int position) {
        // Rows show only getLabel(); an entry's value reaches the activity only through the select
        // listener.
        holder.textView.setText(items.get(position).getLabel());
    }
}
