/*
 * Second step of the avatar change, handling the response to the change-picture request posted by
 * PhotoUploadCallback. On code 0 it reloads the head portrait in PersonalCenterActivity and
 * records the new path on the logged-in user's LoginBean.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.LoginBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;
import com.lzy.imagepicker.bean.ImageItem;

import okhttp3.Request;
import okhttp3.Response;

class PhotoChangeCallback extends DialogCallback<String> {
    final PhotoUploadCallback uploadCallback;
    final LoginBean loginBean;
    final String photoPath;

    PhotoChangeCallback(PhotoUploadCallback uploadCallback, Activity context, Class clazz, LoginBean loginBean, String photoPath) {
        super(context, clazz);
        this.uploadCallback = uploadCallback;
        this.loginBean = loginBean;
        this.photoPath = photoPath;
    }

    public void handlePhotoChanged(boolean isFromCache, String data, Request request, Response response) {
        if (code == 0) {
            // The portrait is redrawn from the local file path of the first selected image.
            // setPhoto, by contrast, gets photoPath, which is the path string the upload response
            // returned.
            uploadCallback.activity.loadHeadPortrait(((ImageItem) uploadCallback.selectedImages.get(0)).path);
            loginBean.getUser().setPhoto(photoPath);
        }
    }

    @Override
    public void onResponse(boolean isFromCache, String data, Request request, Response response) {
        handlePhotoChanged(isFromCache, data, request, response);
    }
}
