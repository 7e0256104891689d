/*
 * A small stand-in for the imagepicker library, written for this project from its callers: what shows the
 * picked images.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
