/*
 * Holds the image and delete views of one upload-grid cell and makes the image's height a third of
 * the grid's width.
 */
package com.bridera.bf.schoolrk.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bridera.schoolrk.R;

class PhotoViewHolder {

    final UploadImageGridAdapter adapter;

    ImageView imageView; // 普通item
    TextView deleteView; //删除图标

    /**
     * 构造器
     *
     * @param itemView
     */
    public PhotoViewHolder(UploadImageGridAdapter adapter, View itemView) {
        // 强制正方形
        this.adapter = adapter;
        this.imageView = (ImageView) itemView.findViewById(R.id.imageView);
        this.deleteView = (TextView) itemView.findViewById(R.id.tvDelete);
        // The height comes from the grid's current width, e.g. a 720 px wide grid gives cells 240
        // px tall.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, adapter.gridView.getWidth() / 3);
        this.imageView.setLayoutParams(lp);
    }
}
