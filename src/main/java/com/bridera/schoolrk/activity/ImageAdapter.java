/*
 * Grid adapter for the collection detail images. Each cell loads its image from the server host
 * plus the item path, and tapping it opens a full-screen preview.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.adapter.CommonViewHolder;

import java.util.List;

class ImageAdapter extends BaseHolderAdapter<String> {

    final CollectionDetailCallback parent;

    ImageAdapter(CollectionDetailCallback parent, Context context, List<String> mList, int layoutId) {
        super(context, mList, layoutId);
        this.parent = parent;
    }

    @Override
    public void bindHolder(CommonViewHolder holder, String item) {
        holder.setImageUrl(R.id.imageView, "http://server.example" + item);
        // The raw item is passed on because the preview listener adds the same host prefix itself.
        holder.getView(R.id.imageView).setOnClickListener(new PreviewImageClickListener(this, item));
    }
}
