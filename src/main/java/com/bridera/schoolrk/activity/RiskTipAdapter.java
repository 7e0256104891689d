/*
 * Binds risk tips into list rows for RiskWarningActivity and attaches each tip to its title view.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.adapter.CommonViewHolder;
import com.bridera.bf.schoolrk.bean.RiskTipBase;

import java.util.List;

class RiskTipAdapter extends BaseHolderAdapter<RiskTipBase> {

    final RiskWarningActivity activity;

    RiskTipAdapter(RiskWarningActivity activity, Context context, List<RiskTipBase> data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindHolder(CommonViewHolder holder, RiskTipBase tip) {
        if (tip != null) {
            // The tip is kept as the title view's tag so RiskWarningItemClickListener can read it
            // back on click; a null tip leaves the row's tag and text as they were.
            holder.getView(R.id.tv_title).setTag(tip);
            holder.setText(R.id.tv_title, tip.getTitle());
        }

    }
}
