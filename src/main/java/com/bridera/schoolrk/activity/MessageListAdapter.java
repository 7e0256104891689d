/*
 * Binds each MessageDetailBean row of the announcement list. It sets the title, the creation date
 * formatted as yyyy-MM-dd, and a status text that is filled and then hidden. The row's badge
 * container is passed, with the bean's user id, to the activity's updateBadge.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.adapter.CommonViewHolder;
import com.bridera.bf.schoolrk.bean.MessageDetailBean;
import com.bridera.bf.schoolrk.utils.DateUtils;

import java.util.List;

class MessageListAdapter extends BaseHolderAdapter<MessageDetailBean> {
    final InfoAnnouncementListActivity activity;

    MessageListAdapter(InfoAnnouncementListActivity activity, Context context, List<MessageDetailBean> items, int layoutId) {
        super(context, items, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindHolder(CommonViewHolder holder, MessageDetailBean bean) {
        holder.setText(R.id.tv_text, bean.getTitle());
        holder.setText(R.id.tv_date, DateUtils.format("yyyy-MM-dd", bean.getCreateDate()));
        // The user id is set as status text and then hidden straight away. The same value is what
        // drives the badge below.
        holder.setText(R.id.tv_status, bean.getUserId());
        holder.hideView(R.id.tv_status);
        BGABadgeLinearLayout layout = (BGABadgeLinearLayout) holder.getView(R.id.layout);
        activity.updateBadge(layout, bean.getUserId());
    }
}
