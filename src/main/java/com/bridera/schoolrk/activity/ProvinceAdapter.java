/*
 * Picker dialog over AreaBean entries, tied to InputSchoolInfoActivity. Each row shows only the
 * area's name. The list, title and cancel text pass unchanged to OptionPickerDialog.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.widgets.OptionPickerDialog;
import com.bridera.bf.schoolrk.widgets.PickerViewHolder;

import java.util.List;

class ProvinceAdapter extends OptionPickerDialog<AreaBean> {
    final InputSchoolInfoActivity activity;

    ProvinceAdapter(InputSchoolInfoActivity activity, Context context, List<AreaBean> items, String title, String cancelText) {
        super(context, items, title, cancelText);
        this.activity = activity;
    }

    @Override
    public void bindItem(PickerViewHolder holder, List<AreaBean> items, int position) {
        holder.textView.setText(items.get(position).getName());
    }
}
