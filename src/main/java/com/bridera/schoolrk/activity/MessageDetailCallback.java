/*
 * Fills InfoAnnouncementDetailActivity's content view with a message body. When the code is zero
 * and the bean is non-null, the content string is parsed as HTML, shown as styled text and the
 * view is made clickable. Otherwise the view is left as it was.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;
import android.text.Html;

import com.bridera.bf.schoolrk.bean.MessageDetailBean;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 获取消息详情回调
 */
class MessageDetailCallback extends DialogCallback {
    final InfoAnnouncementDetailActivity activity;

    MessageDetailCallback(InfoAnnouncementDetailActivity activity, Activity hostActivity, Class clazz) {
        super(hostActivity, clazz);
        this.activity = activity;
    }

    public void onDetailLoaded(boolean isFromCache, MessageDetailBean bean, Request request, Response response) {
        if (this.code == 0 && bean != null) {
            String content = bean.getContent();
            // No image getter or tag handler is supplied, so embedded images are not loaded and
            // unsupported tags get no custom handling.
            activity.contentView.setText(Html.fromHtml(content, null, null));
            activity.contentView.setClickable(true);
        }

    }

    @Override
    public void onResponse(boolean isFromCache, Object result, Request request, Response response) {
        this.onDetailLoaded(isFromCache, (MessageDetailBean) result, request, response);
    }
}
