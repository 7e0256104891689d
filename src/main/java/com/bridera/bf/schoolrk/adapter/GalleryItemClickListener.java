package com.bridera.bf.schoolrk.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class GalleryItemClickListener implements View.OnClickListener {
    final LoopGalleryAdapter gallery;
    final int position;

    GalleryItemClickListener(LoopGalleryAdapter gallery, int position) {
        this.gallery = gallery;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Only pictures with image type "1" open their link, via any app that handles ACTION_VIEW
        // for that URI. Other pictures ignore the tap.
        if ("1".equals(gallery.pictures.get(gallery.toRealPosition(position)).getImgType())) {
            Uri uri = Uri.parse(gallery.pictures.get(gallery.toRealPosition(position)).getImgLink());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            ((Activity)gallery.context).startActivity(intent);
        }
    }
}
