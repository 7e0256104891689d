/*
 * Presents schools in a picker dialog, one ReportSchoolSelectItemBean per row. The rows are named
 * by getName rather than a label, unlike the SelectItemBean pickers.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.bf.schoolrk.bean.ReportSchoolSelectItemBean;
import com.bridera.bf.schoolrk.widgets.OptionPickerDialog;
import com.bridera.bf.schoolrk.widgets.PickerViewHolder;

import java.util.List;

/**
 * Picker dialog over ReportSchoolSelectItemBean rows.
 */
class ReportEntrySchoolAdapter extends OptionPickerDialog<ReportSchoolSelectItemBean> {

    final ReportEntryDetailActivity activity;
    /**
     * The context, data, title and cancel text pass unchanged to OptionPickerDialog, which keeps
     * the list and builds the dialog.
     */
    ReportEntrySchoolAdapter(ReportEntryDetailActivity activity, Context context, List<ReportSchoolSelectItemBean> data, String title, String cancelText) {
        super(context, data, title, cancelText);
        this.activity = activity;
    }

    @Override
    public void bindItem(PickerViewHolder holder, List<ReportSchoolSelectItemBean> data, int position) {
        // Each row shows the school's name. The position must lie within data.
        holder.textView.setText(data.get(position).getName());
    }
}
