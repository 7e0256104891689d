/*
 * Handles the reply to a QR code delete. When the inherited code is 0, it starts a new
 * MyGroupStaffActivity and finishes the current one, reached through DeleteQrcConfirm.owner, so
 * the list is rebuilt.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import okhttp3.Request;
import okhttp3.Response;

class DeleteQrcCallback extends DialogCallback<String> {
    final DeleteQrcConfirm owner;

    DeleteQrcCallback(DeleteQrcConfirm owner, Activity activity, Class<String> clazz) {
        super(activity, clazz);
        this.owner = owner;
    }

    @Override
    public void onResponse(boolean isFromCache, String result, Request request, Response response) {
        // Any other code leaves the screen unchanged.
        if (code == 0) {
            // 删除成功
            // 刷新当前页面
            owner.owner.openActivity(MyGroupStaffActivity.class);
            owner.owner.finish();
        }
    }
}
