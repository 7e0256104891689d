package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.JsonCallback;

import okhttp3.Request;
import okhttp3.Response;

class ShareCallback extends JsonCallback<String> {

    final ShareClickListener callback;

    ShareCallback(ShareClickListener callback1, Class<String> clazz, Activity activity1) {
        super(clazz, activity1);
        this.callback = callback1;
    }

    @Override
    public void onResponse(boolean isFromCache, String sharePath, Request request, Response response) {
        handleShareUrl(isFromCache, sharePath,
                request,
                response);
    }

    /**
     * Only a zero code with a non-null path leads to a share. The path is appended directly to the
     * fixed host, so "/s/12" gives host + "/s/12".
     */
    public void handleShareUrl(boolean isFromCache, String sharePath, Request request, Response response) {
        if (this.code == 0 && sharePath != null) {
            ShareClickListener listener = this.callback;
            RiskWarningDetailActivity detailActivity = listener.activity;
            // shareType and imagePath are fixed values, not taken from the detail.
            int shareType = 1;
            // Title and content are read from the views when the reply arrives, not when share was
            // tapped.
            String title = listener.activity.titleView.getText().toString();
            String content = listener.activity.contentText.getText().toString();
            String imagePath = "图片路径";
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append("http://api.example");
            urlBuilder.append(sharePath);
            String url = urlBuilder.toString();
            detailActivity.shareToWechat(shareType, title, content, imagePath, url);
        }

    }
}
