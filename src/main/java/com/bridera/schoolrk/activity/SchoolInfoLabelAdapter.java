/*
 * Picker dialog over SelectItemBean options for the school info screen, with each row showing its
 * item's label; the stored activity is not read here.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OptionPickerDialog;
import com.bridera.bf.schoolrk.widgets.PickerViewHolder;

import java.util.List;

class SchoolInfoLabelAdapter extends OptionPickerDialog<SelectItemBean> {
    private final SchoolInfoActivity activity;

    SchoolInfoLabelAdapter(SchoolInfoActivity activity, Context context, List<SelectItemBean> dataList, String title, String cancelText) {
        super(context, dataList, title, cancelText);
        this.activity = activity;
    }

    /**
     * Binds the row at position to the label of the item at that index, so position must be valid
     * for dataList.
     */
    @Override
    public void bindItem(PickerViewHolder holder, List<SelectItemBean> dataList, int position) {
        holder.textView.setText(dataList.get(position).getLabel());
    }
}
