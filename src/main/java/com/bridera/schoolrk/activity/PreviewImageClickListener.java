/*
 * Click handler for a collection detail image. It opens PreviewImageActivity with the full image
 * URL in the bundle under "url".
 */
package com.bridera.schoolrk.activity;

import android.os.Bundle;
import android.view.View;

class PreviewImageClickListener implements View.OnClickListener {

    final ImageAdapter adapter;
    final String url;

    PreviewImageClickListener(ImageAdapter adapter, String url) {
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The item holds a relative path, so the host is prefixed again here, matching the URL the
        // grid cell loaded.
        bundle.putString("url", "http://server.example" + url);
        adapter.parent.activity.openActivity(PreviewImageActivity.class, bundle);
    }
}
