/*
 * A picker dialog for case reasons; each row shows the label of one SelectItemBean.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OptionPickerDialog;
import com.bridera.bf.schoolrk.widgets.PickerViewHolder;

import java.util.List;

class CaseReasonAdapter extends OptionPickerDialog<SelectItemBean> {
    final ReportEntryDetailActivity activity;

    CaseReasonAdapter(ReportEntryDetailActivity activity, Context context, List<SelectItemBean> data, String title, String cancelText) {
        super(context, data, title, cancelText);
        this.activity = activity;
    }

    @Override
    public void bindItem(PickerViewHolder holder, List<SelectItemBean> data, int position) {
        // The row shows the label only. The position has to be within data's bounds.
        holder.textView.setText((data.get(position)).getLabel());
    }
}
