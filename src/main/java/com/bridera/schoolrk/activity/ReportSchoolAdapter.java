/*
 * An option picker dialog of SchoolSelectItemBean entries for ReportActivity. Each row shows the
 * school name and carries the school id as the row view's tag.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.bf.schoolrk.bean.SchoolSelectItemBean;
import com.bridera.bf.schoolrk.widgets.OptionPickerDialog;
import com.bridera.bf.schoolrk.widgets.PickerViewHolder;

import java.util.List;

class ReportSchoolAdapter extends OptionPickerDialog<SchoolSelectItemBean> {
    final ReportActivity activity;

    ReportSchoolAdapter(ReportActivity activity, Context context, List<SchoolSelectItemBean> data, String title, String cancelText) {
        super(context, data, title, cancelText);
        this.activity = activity;
    }

    @Override
    public void bindItem(PickerViewHolder holder, List<SchoolSelectItemBean> data, int position) {
        // The text and the tag are set together for each position, so a row always pairs one
        // school's name with that same school's id.
        holder.textView.setText(data.get(position).getName());
        holder.textView.setTag(data.get(position).getId());
    }
}
