/*
 * Picker dialog listing districts for DistrictListCallback. It is given the activity's areaList
 * and binds each AreaBean row to its name.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.widgets.OptionPickerDialog;
import com.bridera.bf.schoolrk.widgets.PickerViewHolder;

import java.util.List;

class DistrictPickerDialog extends OptionPickerDialog<AreaBean> {

    final DistrictListCallback callback;

    DistrictPickerDialog(DistrictListCallback callback, Context context, List<AreaBean> data, String title, String cancelText) {
        super(context, data, title, cancelText);
        this.callback = callback;
    }

    /**
     * Only the name is drawn. DistrictPickListener takes the id later from the selected AreaBean,
     * not from the row view.
     */
    @Override
    public void bindItem(PickerViewHolder holder, List<AreaBean> items, int position) {
        holder.textView.setText(items.get(position).getName());
    }
}
