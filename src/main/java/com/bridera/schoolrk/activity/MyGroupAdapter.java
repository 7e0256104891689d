/*
 * Binds each group row: a hidden id text, the name on the radio button, and edit, delete and
 * selection listeners created on every bind. The checked state lives in the activity's checkedMap,
 * keyed by the row position as a string, so a recycled view takes its state from the map and not
 * from the view. In edit-QR-code mode the radio indicator and the confirm button are hidden.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.adapter.CommonViewHolder;
import com.bridera.bf.schoolrk.bean.QrcGroupPageBase;

import java.util.List;

/**
 * 分组列表适配器
 */
class MyGroupAdapter extends BaseHolderAdapter<QrcGroupPageBase> {
    final MyGroupActivity activity;

    MyGroupAdapter(MyGroupActivity activity, Context context, List<QrcGroupPageBase> items, int layoutId) {
        super(context, items, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindHolder(CommonViewHolder holder, QrcGroupPageBase data) {
        holder.setText(R.id.tv_id, data.getId());
        holder.hideView(R.id.tv_id);
        holder.setText(R.id.rb, data.getName());

        // Each listener keeps the holder and not a fixed index, so it reads the holder's position
        // when clicked.
        holder.setOnClickListener(R.id.img_edit, new GroupEditClickListener(this, holder));

        holder.setOnClickListener(R.id.img_delete, new GroupItemDeleteClick(this, holder));

        final RadioButton radioButton = (RadioButton) holder.getView(R.id.rb);
        holder.setOnClickListener(R.id.rb, new GroupPageRadioClick(this, holder, radioButton));

        boolean isChecked = false;
        // A missing entry and a false entry both count as unchecked, and a missing key is filled
        // with false. For example, row 2 with no entry gets "2" mapped to false.
        if (activity.checkedMap.get(String.valueOf(holder.getPosition())) != null && activity.checkedMap.get(String.valueOf(holder.getPosition()))) {
            isChecked = true;
        } else {
            activity.checkedMap.put(String.valueOf(holder.getPosition()), false);
        }
        radioButton.setChecked(isChecked);
        // When the edit_qr_code extra is true, every bind makes the radio drawable transparent and
        // hides the confirm button.
        if (activity.getIntent().getBooleanExtra("edit_qr_code", false)) {
            radioButton.setButtonDrawable(android.R.color.transparent);
            activity.confirmButton.setVisibility(View.GONE);
        }

    }
}
