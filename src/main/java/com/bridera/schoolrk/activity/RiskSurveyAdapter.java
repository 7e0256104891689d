/*
 * Binds KnowledgeBaseBean items into list rows for the risk survey screen, giving each row a title
 * text and an image.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.adapter.CommonViewHolder;
import com.bridera.bf.schoolrk.bean.KnowledgeBaseBean;

import java.util.List;

class RiskSurveyAdapter extends BaseHolderAdapter<KnowledgeBaseBean> {

    final RiskSurveyActivity activity;

    RiskSurveyAdapter(RiskSurveyActivity activity, Context context, List<KnowledgeBaseBean> data, int layoutId) {
        super(context, data, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindHolder(CommonViewHolder holder, KnowledgeBaseBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        // The image field is parsed as an int resource id, so it must be a decimal number;
        // anything else throws NumberFormatException.
        holder.setImageResource(R.id.imageView, Integer.parseInt(item.getImageUrl()));
    }
}
