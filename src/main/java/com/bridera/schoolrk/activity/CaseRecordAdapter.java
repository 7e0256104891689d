/*
 * Binds each case record bean to a list row. The record name goes into the text view and the
 * school name into the date view. The owning case record activity then sets the row layout's badge
 * from the record status.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.adapter.CommonViewHolder;
import com.bridera.bf.schoolrk.model.service.CaseRecordServiceBean;

import java.util.List;

class CaseRecordAdapter extends BaseHolderAdapter<CaseRecordServiceBean> {
    final CaseRecordActivity caseRecordActivity;
    CaseRecordAdapter(CaseRecordActivity activity, Context context, List<CaseRecordServiceBean> data, int layoutRes) { super(context, data, layoutRes); caseRecordActivity = activity; }
    @Override
    public void bindHolder(CommonViewHolder holder, CaseRecordServiceBean bean) {
        holder.setText(R.id.tv_text, bean.getName());
        // A record with no school shows an empty string here, so a null school never reaches
        // getName.
        holder.setText(R.id.tv_date, bean.getSchool() == null ? "" : bean.getSchool().getName());
        BGABadgeLinearLayout layout = (BGABadgeLinearLayout) holder.getView(R.id.layout);
        this.caseRecordActivity.updateBadge(layout, bean.getStatus());
    }
}
