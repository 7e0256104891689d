/*
 * Binds each knowledge base menu entry to a grid cell with its title and an image. The image URL
 * is a fixed media host joined to the bean's image path, and a default image is used as the
 * fallback.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.adapter.CommonViewHolder;
import com.bridera.bf.schoolrk.bean.KnowledgeBaseBean;

import java.util.List;

class KnowledgeBaseMenuAdapter extends BaseHolderAdapter<KnowledgeBaseBean> {
    final KnowledgeBaseMenuActivity menuActivity;
    KnowledgeBaseMenuAdapter(KnowledgeBaseMenuActivity activity, Context context, List<KnowledgeBaseBean> data, int layoutRes) { super(context, data, layoutRes); menuActivity = activity; }
    @Override public void bindHolder(CommonViewHolder holder, KnowledgeBaseBean bean) {
        holder.setText(R.id.tv_title, bean.getTitle());
        // The path is concatenated directly after the host, so it needs its own leading slash to
        // form a valid URL.
        holder.setImageUrlWithDefault(R.id.imageView, "http://media.example" + bean.getImageUrl(), R.mipmap.default_image1);
    }
}
