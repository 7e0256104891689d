/*
 * Binds each BaseBean row of the announcement list to its layout. The name and date go into two
 * text views. The row's badge container is passed, with the bean's count, to the owning activity's
 * updateBadge, so the badge logic lives in that activity.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.adapter.CommonViewHolder;
import com.bridera.bf.schoolrk.bean.BaseBean;

import java.util.List;

class AnnouncementAdapter extends BaseHolderAdapter<BaseBean> {
    final InfoAnnouncementActivity activity;

    AnnouncementAdapter(InfoAnnouncementActivity activity, Context context, List<BaseBean> items, int layoutId) {
        super(context, items, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindHolder(CommonViewHolder holder, BaseBean bean) {
        holder.setText(R.id.tv_text, bean.getName());
        holder.setText(R.id.tv_date, bean.getDate());
        BGABadgeLinearLayout layout = (BGABadgeLinearLayout) holder.getView(R.id.layout);
        activity.updateBadge(layout, bean.getCount());
    }
}
