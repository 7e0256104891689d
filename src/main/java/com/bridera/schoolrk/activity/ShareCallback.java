/*
 * Handles the share-link reply for the risk-warning detail screen by building a web URL and
 * sharing the screen's title and content to WeChat.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.JsonCallback;

import okhttp3.Request;
import okhttp3.Response;

class ShareCallback extends JsonCallback<String> {

    final ShareClickListener listener;

    ShareCallback(ShareClickListener listener, Class<String> clazz, Activity context) {
        super(clazz, context);
        this.listener = listener;
    }

    @Override
    public void onResponse(boolean isFromCache, String sharePath, Request request, Response response) {
        handleShareUrl(isFromCache, sharePath,
                request,
                response);
    }

    public void handleShareUrl(boolean isFromCache, String sharePath, Request request, Response response) {
        // Sharing happens only when code is 0 and a path came back; otherwise nothing happens.
        if (this.code == 0 && sharePath != null) {
            int shareType = 1;
            String title = listener.activity.titleView.getText().toString();
            String content = listener.activity.contentText.getText().toString();
            String imagePath = "图片路径";
            String url = "http://api.example" + sharePath;
            listener.activity.shareToWechat(shareType, title, content, imagePath, url);
        }

    }
}
