/*
 * Fills list cells with case images. Each stored path is appended to a fixed base to load the
 * thumbnail, and a tap on the image opens a preview of the same path.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.adapter.BaseHolderAdapter;
import com.bridera.bf.schoolrk.adapter.CommonViewHolder;

import java.util.List;

class CaseImageListAdapter extends BaseHolderAdapter<String> {
    final CaseRecordDetailCallback owner;

    CaseImageListAdapter(CaseRecordDetailCallback owner, Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
        this.owner = owner;
    }

    @Override
    public void bindHolder(CommonViewHolder holder, String fileItem) {
        // The path is appended unchanged, so it must already carry any leading separator.
        String imgUrl = "http://backend.example" + fileItem;
        holder.setImageUrl(R.id.imageView, imgUrl);
        // A new listener on every bind ties a tap to this cell's current item, even when the cell
        // is reused.
        holder.getView(R.id.imageView).setOnClickListener(new CaseImagePreviewClickListener(this, fileItem));
    }
}
