/*
 * Presents educational phase options in a picker dialog. Each row is drawn from one
 * SelectItemBean, and selection is handled by a separate listener.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OptionPickerDialog;
import com.bridera.bf.schoolrk.widgets.PickerViewHolder;

import java.util.List;

/**
 * Picker dialog over SelectItemBean rows for the educational phase.
 */
class EducationalPhaseAdapter extends OptionPickerDialog<SelectItemBean> {

    final ReportEntryDetailActivity activity;
    /**
     * The context, data, title and cancel text pass unchanged to OptionPickerDialog, which owns
     * the list and the dialog.
     */
    EducationalPhaseAdapter(ReportEntryDetailActivity activity, Context context, List<SelectItemBean> data, String title, String cancelText) {
        super(context, data, title, cancelText);
        this.activity = activity;
    }

    @Override
    public void bindItem(PickerViewHolder holder, List<SelectItemBean> data, int position) {
        // Each row shows the item's label. The position must lie within data.
        holder.textView.setText(data.get(position).getLabel());
    }
}
