/*
 * A Glide request listener for PreviewImageActivity. It hides the progress bar once the image is
 * ready and does nothing extra when loading fails. The raw overrides cast their arguments and
 * forward to the typed helpers. Both helpers return false, so Glide still carries out its default
 * handling on the target.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bridera.schoolrk.R;

class PreviewImageListener implements RequestListener {
    final PreviewImageActivity activity;

    PreviewImageListener(PreviewImageActivity activity) {
        this.activity = activity;
    }

    public boolean onImageReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        activity.findViewById(R.id.progressBar).setVisibility(View.GONE);
        return false;
    }

    /**
     * On failure the progress bar is left visible.
     */
    public boolean onImageFailed(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
        // The model is cast to String, so this listener only works for requests loaded from a
        // String model; any other model type throws ClassCastException here.
        return onImageFailed(e, (String) model, target, isFirstResource);
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        return onImageReady((GlideDrawable) resource, (String) model, target, isFromMemoryCache, isFirstResource);
    }
}
