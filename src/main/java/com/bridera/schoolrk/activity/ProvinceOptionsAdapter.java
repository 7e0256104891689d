/*
 * Picker dialog for provinces in which each row shows the AreaBean name, while
 * ProvinceSelectListener takes the picked entry and chains to loading its cities. The base dialog
 * gets the list, title and cancel label unchanged.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.widgets.OptionPickerDialog;
import com.bridera.bf.schoolrk.widgets.PickerViewHolder;

import java.util.List;

class ProvinceOptionsAdapter extends OptionPickerDialog<AreaBean> {

    final EditSchoolInfoActivity activity;

    ProvinceOptionsAdapter(EditSchoolInfoActivity activity, Context context, List<AreaBean> data, String title, String cancelText) {
        super(context, data, title, cancelText);
        this.activity = activity;
    }

    @Override
    public void bindItem(PickerViewHolder holder, List<AreaBean> data, int position) {
        holder.textView.setText(data.get(position).getName());
    }

}
