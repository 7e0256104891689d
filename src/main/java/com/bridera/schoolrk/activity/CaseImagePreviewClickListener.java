/*
 * Opens PreviewImageActivity for one image, putting the image's full address in a Bundle under the
 * key "url".
 */
package com.bridera.schoolrk.activity;

import android.os.Bundle;
import android.view.View;

class CaseImagePreviewClickListener implements View.OnClickListener {
    final CaseImageListAdapter parent;
    final String url;

    CaseImagePreviewClickListener(CaseImageListAdapter parent, String url) {
        this.parent = parent;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The preview has its own base, joined to the same stored path used for the thumbnail.
        bundle.putString("url", "http://campus.example" + url);
        // The activity is reached through the adapter's owner callback.
        parent.owner.activity.openActivity(PreviewImageActivity.class, bundle);
    }
}
