/*
 * Picker dialog over SelectItemBean entries for the school edit screen. The base dialog receives
 * the list, the title and the cancel label unchanged, and each row shows only the entry's label,
 * leaving its value to the select listener.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OptionPickerDialog;
import com.bridera.bf.schoolrk.widgets.PickerViewHolder;

import java.util.List;

class CategoryOptionsAdapter extends OptionPickerDialog<SelectItemBean> {

    final EditSchoolInfoActivity activity;

    CategoryOptionsAdapter(EditSchoolInfoActivity activity, Context context, List<SelectItemBean> data, String title, String cancelText) {
        super(context, data, title, cancelText);
        this.activity = activity;
    }

    @Override
    public void bindItem(PickerViewHolder holder, List<SelectItemBean> data, int position) {
        holder.textView.setText(data.get(position).getLabel());
    }

}
