/*
 * Binds each knowledge base entry to a row by setting its title text, the only bean field this
 * adapter displays.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.adapter.CommonViewHolder;
import com.bridera.bf.schoolrk.bean.KnowledgeBaseBean;

import java.util.List;

class KnowledgeBaseAdapter extends BaseHolderAdapter<KnowledgeBaseBean> {
    final KnowledgeBaseActivity knowledgeActivity;
    KnowledgeBaseAdapter(KnowledgeBaseActivity activity, Context context, List<KnowledgeBaseBean> data, int layoutRes) { super(context, data, layoutRes); knowledgeActivity = activity; }
    @Override public void bindHolder(CommonViewHolder holder, KnowledgeBaseBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
    }
}
