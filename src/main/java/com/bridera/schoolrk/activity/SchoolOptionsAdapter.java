/*
 * Picker dialog over the schools for image acquisition: each row shows the school name and carries
 * the school id as the row view's tag.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.bf.schoolrk.bean.SchoolSelectItemBean;
import com.bridera.bf.schoolrk.widgets.OptionPickerDialog;
import com.bridera.bf.schoolrk.widgets.PickerViewHolder;

import java.util.List;

class SchoolOptionsAdapter extends OptionPickerDialog<SchoolSelectItemBean> {

    final ImageAcquisitionActivity activity;

    SchoolOptionsAdapter(ImageAcquisitionActivity activity, Context context, List<SchoolSelectItemBean> data, String title, String cancelText) {
        super(context, data, title, cancelText);
        this.activity = activity;
    }

    @Override
    public void bindItem(PickerViewHolder holder, List<SchoolSelectItemBean> data, int position) {
        holder.textView.setText(data.get(position).getName());
        // The tag is set on every bind, so a reused row view always holds the id of the entry it
        // currently shows.
        holder.textView.setTag(data.get(position).getId());
    }

}
