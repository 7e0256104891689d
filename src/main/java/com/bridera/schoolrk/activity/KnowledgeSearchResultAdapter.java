/*
 * Binds each knowledge base search result to a row: the title, the path text, and a thumbnail
 * loaded from the site host joined with the item's image path, with a default image as fallback.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.adapter.CommonViewHolder;
import com.bridera.bf.schoolrk.bean.KnowledgeBaseBean;

import java.util.List;

class KnowledgeSearchResultAdapter extends BaseHolderAdapter<KnowledgeBaseBean> {
    final KnowledgeSearchResultActivity activity;

    KnowledgeSearchResultAdapter(KnowledgeSearchResultActivity activity, Context context, List<KnowledgeBaseBean> items, int layoutId) {
        super(context, items, layoutId);
        this.activity = activity;
    }

    @Override
    public void bindHolder(CommonViewHolder holder, KnowledgeBaseBean data) {
        holder.setText(R.id.tv_title, data.getTitle());
        holder.setText(R.id.tv_infPath, data.getInfPath());
        // The host and getImageUrl are joined by plain concatenation, so an image path such as
        // "/img/a.png" is appended directly after the host.
        holder.setImageUrlWithDefault(R.id.img, "http://school.example" + data.getImageUrl(),R.mipmap.default_image1);



    }
}
