/*
 * Picker dialog over SelectItemBean choices, tied to ImageAcquisitionActivity rather than the
 * school-info screen. Each row shows only the item's label. The list, title and cancel text go
 * unchanged to OptionPickerDialog.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OptionPickerDialog;
import com.bridera.bf.schoolrk.widgets.PickerViewHolder;

import java.util.List;

class SelectItemAdapter extends OptionPickerDialog<SelectItemBean> {
    final ImageAcquisitionActivity activity;

    SelectItemAdapter(ImageAcquisitionActivity activity, Context context, List<SelectItemBean> items, String title, String cancelText) {
        super(context, items, title, cancelText);
        this.activity = activity;
    }

    @Override
    public void bindItem(PickerViewHolder holder, List<SelectItemBean> items, int position) {
        holder.textView.setText(items.get(position).getLabel());
    }
}
