/*
 * First step of the avatar change for PersonalCenterActivity: it handles the upload response,
 * whose body is the stored image path. With code 0 and a non-null path, it posts that path to the
 * change-picture endpoint. The second step is delegated to PhotoChangeCallback, which receives
 * this callback, the login bean and the path. If no user is logged in, it redirects to login.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.base.AppManager;
import com.bridera.bf.schoolrk.base.BaseApplication;
import com.bridera.bf.schoolrk.bean.LoginBean;
import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.http.callback.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

class PhotoUploadCallback extends JsonCallback<String> {
    final PersonalCenterActivity activity;
    /**
     * Raw list of picked images. PhotoChangeCallback casts its first element to ImageItem, so the
     * list must hold at least one ImageItem.
     */
    final ArrayList selectedImages;

    PhotoUploadCallback(PersonalCenterActivity activity, Class clazz, Activity context, ArrayList selectedImages) {
        super(clazz, context);
        this.activity = activity;
        this.selectedImages = selectedImages;
    }

    public void handlePhotoUploaded(boolean isFromCache, String data, Request request, Response response) {
        if (code == 0 && data != null) {
            LoginBean loginBean = ((BaseApplication) activity.getApplication()).getLoginUser();
            if (loginBean == null) {
                AppManager.getInstance().toLogin(activity);
            } else {
                HashMap<String, Object> params = new HashMap<>();
                params.put("path", data);
                // Passing this lets PhotoChangeCallback reach both activity and selectedImages
                // once the change succeeds.
                HttpUtils.post("https://campus.example/api/v1.0/center/change_pic", activity, params, new PhotoChangeCallback(this, activity, String.class, loginBean, data));
            }
        }
    }

    @Override
    public void onResponse(boolean isFromCache, String data, Request request, Response response) {
        handlePhotoUploaded(isFromCache, data, request, response);
    }
}
