/*
 * Handles the reply to a logo delete. When the inherited code is 0, it starts a new MyLogoActivity
 * and finishes the current one, so the screen is rebuilt rather than edited in place.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import okhttp3.Request;
import okhttp3.Response;

class DeleteLogoCallback extends DialogCallback<String> {
    final MyLogoActivity owner;

    DeleteLogoCallback(MyLogoActivity owner, Activity activity, Class<String> clazz) {
        super(activity, clazz);
        this.owner = owner;
    }

    @Override
    public void onResponse(boolean isFromCache, String data, Request request, Response response) {
        // Any other code leaves the screen unchanged.
        if (code == 0) {
            // 刷新当前界面
            owner.openActivity(MyLogoActivity.class);
            owner.finish();
        }
    }
}
