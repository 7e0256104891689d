/*
 * Shows a picker dialog of area names for RiskManagerInfoActivity, binding each AreaBean row to
 * its name.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.bf.schoolrk.bean.AreaBean;
import com.bridera.bf.schoolrk.widgets.OptionPickerDialog;
import com.bridera.bf.schoolrk.widgets.PickerViewHolder;

import java.util.List;

class AreaAdapter extends OptionPickerDialog<AreaBean> {

    final RiskManagerInfoActivity activity;

    AreaAdapter(RiskManagerInfoActivity activity, Context context, List<AreaBean> data, String title, String cancelText) {
        super(context, data, title, cancelText);
        this.activity = activity;
    }

    /**
     * Each row displays only getName(); the id is left for the select listener to read from the
     * chosen AreaBean.
     */
    @Override
    public void bindItem(PickerViewHolder holder, List<AreaBean> items, int position) {
        holder.textView.setText(items.get(position).getName());
    }
}
