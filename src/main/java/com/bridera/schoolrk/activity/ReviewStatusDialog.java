/*
 * Option picker for the review status choices that shows each SelectItemBean's label in its row.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.bf.schoolrk.bean.SelectItemBean;
import com.bridera.bf.schoolrk.widgets.OptionPickerDialog;
import com.bridera.bf.schoolrk.widgets.PickerViewHolder;

import java.util.List;

class ReviewStatusDialog extends OptionPickerDialog<SelectItemBean> {

    final ReviewStatusClickListener parent;

    ReviewStatusDialog(ReviewStatusClickListener parent, Context context, List list, String title, String cancelStr) {
        super(context, list, title, cancelStr);
        this.parent = parent;
    }

    @Override
    public void bindItem(PickerViewHolder holder, List list, int position) {
        // The list is raw-typed, so each element is cast to SelectItemBean; any other element type
        // would throw here.
        holder.textView.setText(((SelectItemBean) list.get(position)).getLabel());
    }
}
