/*
 * Binds knowledge base beans into menu cells, each showing a title and a local drawable.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.adapter.CommonViewHolder;
import com.bridera.bf.schoolrk.bean.KnowledgeBaseBean;

import java.util.List;

class ReportMenuAdapter extends BaseHolderAdapter<KnowledgeBaseBean> {
    final ReportEntryActivity activity;

    ReportMenuAdapter(ReportEntryActivity activity, Context mContext, List<KnowledgeBaseBean> mData, int itemLayoutId) {
        super(mContext, mData, itemLayoutId);
        this.activity = activity;
    }

    @Override
    public void bindHolder(CommonViewHolder holder, final KnowledgeBaseBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        // getImageUrl holds a drawable resource id as decimal text here. Integer.parseInt throws
        // NumberFormatException for anything else, such as a real address or null.
        holder.setImageResource(R.id.imageView, Integer.parseInt(bean.getImageUrl()));
    }
}
