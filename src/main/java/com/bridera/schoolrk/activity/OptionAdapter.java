/*
 * Picker dialog over SelectItemBean choices, tied to InputSchoolInfoActivity. Each row displays
 * only the item's label, not its value. The list, title and cancel text go unchanged to
 * OptionPickerDialog.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OptionPickerDialog;
import com.bridera.bf.schoolrk.widgets.PickerViewHolder;

import java.util.List;

class OptionAdapter extends OptionPickerDialog<SelectItemBean> {
    final InputSchoolInfoActivity activity;

    OptionAdapter(InputSchoolInfoActivity activity, Context context, List<SelectItemBean> items, String title, String cancelText) {
        super(context, items, title, cancelText);
        this.activity = activity;
    }

    @Override
    public void bindItem(PickerViewHolder holder, List<SelectItemBean> items, int position) {
        holder.textView.setText(items.get(position).getLabel());
    }
}
