/*
 * Opens an image's link when its gallery cell is tapped, turning the stored adapter position into
 * a picture index through the adapter's toRealPosition.
 */
package com.bridera.bf.schoolrk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class GalleryItemClickListener implements View.OnClickListener {
    final LoopGalleryAdapter adapter;
    final int position;

    GalleryItemClickListener(LoopGalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only image type "1" acts: its link is parsed as a Uri and sent as ACTION_VIEW; any other
        // type ignores the tap.
        if ("1".equals(adapter.pictures.get(adapter.toRealPosition(position)).getImgType())) {
            Uri uri = Uri.parse(adapter.pictures.get(adapter.toRealPosition(position)).getImgLink());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            ((Activity)adapter.context).startActivity(intent);
        }
    }
}
