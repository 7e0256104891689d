/*
 * School picker dialog for the investigation screen in which each row shows a school's name and
 * carries the school's id as its text view's tag.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.bf.schoolrk.bean.SchoolSelectItemBean;
import com.bridera.bf.schoolrk.widgets.OptionPickerDialog;
import com.bridera.bf.schoolrk.widgets.PickerViewHolder;

import java.util.List;

class SchoolSelectItemPickerAdapter extends OptionPickerDialog<SchoolSelectItemBean> {
    private final SchoolCarInvestigationActivity activity;

    SchoolSelectItemPickerAdapter(SchoolCarInvestigationActivity activity, Context context, List<SchoolSelectItemBean> dataList, String title, String cancelText) {
        super(context, dataList, title, cancelText);
        this.activity = activity;
    }

    /**
     * Name and id are both set on every bind, so a row's tag always matches the school it
     * displays; position must be valid for dataList.
     */
    @Override
    public void bindItem(PickerViewHolder holder, List<SchoolSelectItemBean> dataList, int position) {
        holder.textView.setText(dataList.get(position).getName());
        holder.textView.setTag(dataList.get(position).getId());
    }
}
