package com.bridera.schoolrk.activity;

import android.os.Bundle;
import android.view.View;

class ImagePreviewClickListener2 implements View.OnClickListener {
    final ImageListAdapter2 parent;
    final String url;

    ImagePreviewClickListener2(ImageListAdapter2 parent, String url) {
        this.parent = parent;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://campus.example" + url);
        parent.owner.activity.openActivity(PreviewImageActivity.class, bundle);
    }
}
