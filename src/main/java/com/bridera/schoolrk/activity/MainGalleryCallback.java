/*
 * Receives the home banner image list, stores it in MainActivity's galleryImages and passes it to
 * showBanner. The Type given to the constructor goes straight to DialogCallback, and onResponse
 * casts the parsed object to an ArrayList of GalleryImageBean before handing it on.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.GalleryImageBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import java.lang.reflect.Type;
import java.util.ArrayList;

import okhttp3.Request;
import okhttp3.Response;

class MainGalleryCallback extends DialogCallback {
    final MainActivity activity;

    MainGalleryCallback(MainActivity activity, Activity hostActivity, Type type) {
        super(hostActivity, type);
        this.activity = activity;
    }

    public void handleGalleryResult(boolean isFromCache, ArrayList<GalleryImageBean> results, Request request, Response response) {
        // A nonzero code or a null list keeps the previous gallery and banner unchanged.
        if (code == 0 && results != null) {
            activity.galleryImages = results;
            activity.showBanner(activity.galleryImages);
        }
    }

    @Override
    public void onResponse(boolean isFromCache, Object results, Request request, Response response) {
        handleGalleryResult(isFromCache, (ArrayList<GalleryImageBean>) results, request, response);
    }
}
