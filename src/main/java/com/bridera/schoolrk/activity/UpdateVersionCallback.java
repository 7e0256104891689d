/*
 * Compares the newest version reported by the server with the app's version name and shows the
 * update dialog whenever they differ.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.UpdateVersionBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import okhttp3.Request;
import okhttp3.Response;

class UpdateVersionCallback extends DialogCallback {
    final MainActivity activity;

    UpdateVersionCallback(MainActivity activity, Activity context, Class<UpdateVersionBean> beanClass) {
        super(context, beanClass);
        this.activity = activity;
    }

    public void handleVersionResult(boolean isFromCache, UpdateVersionBean bean, Request request, Response response) {
        // This is a plain string inequality, not an ordering: "1.2" against "1.10" differs and
        // triggers the dialog. The code is not read here, and bean must not be null.
        if (!activity.getVersionName().equals(bean.getNewVersion())) {
            activity.showUpdateDialog(bean);
        }
    }

    @Override
    public void onResponse(boolean isFromCache, Object bean, Request request, Response response) {
        handleVersionResult(isFromCache, (UpdateVersionBean) bean, request, response);
    }
}
