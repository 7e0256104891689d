/*
 * Opens PreviewImageActivity for one image and passes the full URL under the "url" key. The URL is
 * rebuilt from the stored path with the same prefix ImageListAdapter uses, so the two prefixes
 * must stay equal.
 */
package com.bridera.schoolrk.activity;

import android.os.Bundle;
import android.view.View;

class ImagePreviewClickListener implements View.OnClickListener {
    final String imageUrl;
    final ImageListAdapter adapter;

    ImagePreviewClickListener(ImageListAdapter adapter, String imageUrl) {
        this.adapter = adapter;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://api.example" + imageUrl);
        this.adapter.owner.activity.openActivity(PreviewImageActivity.class, bundle);
    }
}
