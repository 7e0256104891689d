/*
 * Picker dialog listing cities for the city-list callback, with one row per AreaBean in the list
 * given to the constructor.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.widgets.OptionPickerDialog;
import com.bridera.bf.schoolrk.widgets.PickerViewHolder;

import java.util.List;

class CityPickerDialog extends OptionPickerDialog<AreaBean> {

    final RiskManagerCityListCallback callback;

    CityPickerDialog(RiskManagerCityListCallback callback, Context context, List<AreaBean> data, String title, String cancelText) {
        super(context, data, title, cancelText);
        this.callback = callback;
    }

    /**
     * Rows show the name only; position indexes into items, so it must lie between 0 and
     * items.size() - 1.
     */
    @Override
    public void bindItem(PickerViewHolder holder, List<AreaBean> items, int position) {
        holder.textView.setText(items.get(position).getName());
    }
}
