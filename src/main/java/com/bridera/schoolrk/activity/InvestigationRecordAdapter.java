/*
 * Binds each investigation list bean to a row. The row shows the paper title (or an empty string),
 * the creation date formatted as yyyy-MM-dd, and a badge the activity sets from the record status.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.adapter.CommonViewHolder;
import com.bridera.bf.schoolrk.bean.ListBean;
import com.bridera.bf.schoolrk.utils.DateUtils;

import java.util.List;

class InvestigationRecordAdapter extends BaseHolderAdapter<ListBean> {
    final InvestigationRecordActivity investigationActivity;
    InvestigationRecordAdapter(InvestigationRecordActivity activity, Context context, List<ListBean> data, int layoutRes) { super(context, data, layoutRes); investigationActivity = activity; }
    @Override public void bindHolder(CommonViewHolder holder, ListBean bean) {
        // This writes into the activity's shared title field on every bind, so the field holds the
        // title of the most recently bound row.
        this.investigationActivity.title = bean.getPaper() == null ? "" : bean.getPaper().getTitle();
        holder.setText(R.id.tv_text, this.investigationActivity.title);
        holder.setText(R.id.tv_date, DateUtils.format("yyyy-MM-dd", bean.getCreateDate()));
        BGABadgeLinearLayout layout = (BGABadgeLinearLayout) holder.getView(R.id.layout);
        this.investigationActivity.updateBadge(layout, bean.getStatus());
    }
}
