/*
 * Adapter of image paths for the collection-record detail screen; each row loads its image from
 * the server prefix plus the path and opens a preview activity on tap.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.adapter.CommonViewHolder;

import java.util.List;

class ImageListAdapter extends BaseHolderAdapter<String> {
    final CollectionRecordDetailCallback owner;

    ImageListAdapter(CollectionRecordDetailCallback owner, Context context, List<String> infos, int itemLayoutResID) {
        super(context, infos, itemLayoutResID);
        this.owner = owner;
    }

    @Override
    public void bindHolder(CommonViewHolder holder, String imageUrl) {
        // The path is joined to the prefix with no separator, so a path such as /a.jpg must carry
        // its leading slash.
        holder.setImageUrl(R.id.imageView,"http://api.example"+imageUrl);
        holder.getView(R.id.imageView).setOnClickListener(new ImagePreviewClickListener(this, imageUrl));
    }


}
