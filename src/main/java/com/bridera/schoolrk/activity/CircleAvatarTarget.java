/*
 * Glide target that wraps each loaded bitmap in a circular RoundedBitmapDrawable and shows it as
 * the avatar on PersonalCenterActivity.
 */
package com.bridera.schoolrk.activity;

import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

class CircleAvatarTarget extends BitmapImageViewTarget {
    final PersonalCenterActivity owner;

    CircleAvatarTarget(PersonalCenterActivity owner, ImageView imageView) {
        super(imageView);
        this.owner = owner;
    }

    /**
     * The drawable goes to owner.imgHeadPortrait, not to the view given to the constructor, so the
     * two must be the same ImageView for the target to make sense.
     */
    @Override
    protected void setResource(Bitmap resource) {
        RoundedBitmapDrawable bitmapDrawable = RoundedBitmapDrawableFactory.create(owner.getResources(), resource);
        // setCircular clips the image to a circle whose diameter is the bitmap's shorter side.
        bitmapDrawable.setCircular(true);
        owner.imgHeadPortrait.setImageDrawable(bitmapDrawable);
    }
}
