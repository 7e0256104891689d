/*
 * List adapter for risk investigation papers on SpecialInvestigationActivity. Each row shows a
 * paper's title.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;
import android.widget.TextView;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.adapter.CommonViewHolder;
import com.bridera.bf.schoolrk.bean.RiskPaperBean;

import java.util.List;

class RiskPaperAdapter extends BaseHolderAdapter<RiskPaperBean> {

    final SpecialInvestigationActivity activity;

    RiskPaperAdapter(SpecialInvestigationActivity activity, Context context, List<RiskPaperBean> mList, int layoutId) {
        super(context, mList, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindHolder(CommonViewHolder holder, RiskPaperBean item) {
        // The paper id is stored as the title view's tag, so code holding the row view can recover
        // which paper it shows.
        holder.getView(R.id.tv_title).setTag(item.getId());
        ((TextView) holder.getView(R.id.tv_title)).setText(item.getTitle());
    }
}
