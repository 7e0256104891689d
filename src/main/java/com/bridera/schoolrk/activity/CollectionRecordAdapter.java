/*
 * Binds each collection record row to its school name, creation date and status badge, and hands
 * the badge drawing to the owning CollectionRecordActivity.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.adapter.CommonViewHolder;
import com.bridera.bf.schoolrk.model.service.CollectionRecordServiceBean;
import com.bridera.bf.schoolrk.utils.DateUtils;

import java.util.List;

class CollectionRecordAdapter extends BaseHolderAdapter<CollectionRecordServiceBean> {

    final CollectionRecordActivity activity;

    CollectionRecordAdapter(CollectionRecordActivity activity, Context context, List data, int itemLayoutId) {
        super(context, data, itemLayoutId);
        this.activity = activity;
    }

    @Override
    public void bindHolder(CommonViewHolder holder, CollectionRecordServiceBean item) {
        // A record with no school shows an empty name instead of throwing.
        holder.setText(R.id.tv_text, item.getSchool() == null ? "" : item.getSchool().getName());
        holder.setText(R.id.tv_date, DateUtils.format("yyyy-MM-dd", item.getCreateDate()));
        BGABadgeLinearLayout frameLayout = (BGABadgeLinearLayout) holder.getView(R.id.layout);
        // The badge look for each status is decided by the activity's updateBadge, so every row
        // shares its rules.
        activity.updateBadge(frameLayout, item.getStatus());
    }

}
