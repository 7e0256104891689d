/*
 * List adapter for consulting records. Each row shows the record content and its creation date,
 * and the badge on the row layout is set from the record status through a method on the owning
 * activity.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.adapter.CommonViewHolder;
import com.bridera.bf.schoolrk.bean.RecordBean;
import com.bridera.bf.schoolrk.utils.DateUtils;

import java.util.List;

class ConsultingRecordAdapter extends BaseHolderAdapter<RecordBean> {

    final ConsultingRecordActivity activity;

    ConsultingRecordAdapter(ConsultingRecordActivity activity, Context context, List<RecordBean> list, int layoutId) {
        super(context, list, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindHolder(CommonViewHolder holder, RecordBean item) {
        holder.setText(R.id.tv_text, item.getContent());
        // The "yyyy-MM-dd" pattern keeps only year, month and day; the time of day is dropped.
        holder.setText(R.id.tv_date, DateUtils.format("yyyy-MM-dd", item.getCreateDate()));
        // The cast requires the view with id layout in this row layout to be a
        // BGABadgeLinearLayout.
        BGABadgeLinearLayout layout = (BGABadgeLinearLayout) holder.getView(R.id.layout);
        activity.updateBadge(layout, item.getStatus());
    }
}
