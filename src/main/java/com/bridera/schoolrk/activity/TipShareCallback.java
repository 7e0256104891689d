/*
 * Turns the share request's reply into a WeChat share of one risk tip, built from the screen's
 * title, the tip's title and a link made from the returned path. The activity and the tip both
 * come from the ShareRequestListener passed in as outer.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.JsonCallback;

import okhttp3.Request;
import okhttp3.Response;

class TipShareCallback extends JsonCallback<String> {

    private final ShareRequestListener outer;

    TipShareCallback(ShareRequestListener outer, Class<String> clazz, Activity act) {
        super(clazz, act);
        this.outer = outer;
    }

    @Override
    public void onResponse(boolean isFromCache, String data, Request request, Response response) {
        if (code == 0) {
            if (data != null) {
                // The returned data is appended to the portal host to form the shared link.
                // Nothing is shared on a nonzero code or null data.
                outer.activity.shareToWeChat(1, outer.activity.titleView.getText().toString(), outer.tip.getTitle(), "图片路径", "http://portal.example" + data);
            }
        }
    }
}
