/*
 * Two static helpers load a URL into an ImageView, one of them with a placeholder drawable shown
 * until loading ends. The ImageLoader method serves the lzy image picker, which passes local file
 * paths; it crops to fill the cell and decodes at the cell's size once that is known.
 */
package com.bridera.bf.schoolrk.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Loads images with Glide: server URLs for the screens (static), local files for the image picker.
 */
public class GlideImageLoader implements ImageLoader {
    public static void displayImage(Context context, String url, ImageView imageView) {
        // The static overloads share the name of the interface method but differ in parameters, so
        // calls resolve by argument types.
        Glide.with(context).load(url).into(imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView, int placeholderResId) {
        Glide.with(context).load(url).placeholder(placeholderResId).into(imageView);
    }

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        // centerCrop scales the image to cover the whole view and cuts off what overflows.
        DrawableRequestBuilder<File> request = Glide.with(activity).load(new File(path)).centerCrop();
        // Sizes are 0 before the grid is laid out; Glide then sizes to the view.
        if (width > 0 && height > 0) {
            request = request.override(width, height);
        }
        request.into(imageView);
    }
}
