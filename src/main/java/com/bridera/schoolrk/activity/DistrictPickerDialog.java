package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.widgets.OptionPickerDialog;
import com.bridera.bf.schoolrk.widgets.PickerViewHolder;

import java.util.List;

/**
 * Picker over the activity's district list; each row shows the name of the district at that
 * position.
 */
class DistrictPickerDialog extends OptionPickerDialog<AreaBean> {

    final DistrictListCallback callback;

    DistrictPickerDialog(DistrictListCallback callback, Context context1, List<AreaBean> data1, String title1, String cancelText) {
        super(context1, data1, title1, cancelText);
        this.callback = callback;
    }

    @Override
    public void bindItem(PickerViewHolder holder, List<AreaBean> items, int position) {
        holder.textView.setText((items.get((position))).getName());
    }
}
