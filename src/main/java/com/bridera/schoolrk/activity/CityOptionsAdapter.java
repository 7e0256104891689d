/*
 * Picker dialog that lists AreaBean entries by name. CityListCallback builds it over the
 * activity's cityList with its own title and cancel label; the id is not shown here but is applied
 * by the select listener.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.widgets.OptionPickerDialog;
import com.bridera.bf.schoolrk.widgets.PickerViewHolder;

import java.util.List;

class CityOptionsAdapter extends OptionPickerDialog<AreaBean> {

    final CityListCallback callback;

    CityOptionsAdapter(CityListCallback callback, Context context, List<AreaBean> data, String title, String cancelText) {
        super(context, data, title, cancelText);
        this.callback = callback;
    }

    @Override
    public void bindItem(PickerViewHolder holder, List<AreaBean> data, int position) {
        holder.textView.setText(data.get(position).getName());
    }

}
