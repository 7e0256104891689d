/*
 * A small stand-in for the imagepicker library, written for this project from its callers: only the crop
 * frame's styles (cropping is not done here).
 */
package com.lzy.imagepicker.view;

public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
