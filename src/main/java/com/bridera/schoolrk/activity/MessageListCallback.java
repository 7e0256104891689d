/*
 * Receives the message-list reply for InfoAnnouncementListActivity. After a 500 ms delay via
 * ThreadUtils.postDelayed, it hands the reply to a MessageListRunnable, which ends the refresh and
 * passes the bean to setMessages. Errors end the refresh at once.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.MessageBean;
import com.bridera.bf.schoolrk.http.callback.JsonCallback;
import com.bridera.bf.schoolrk.utils.ThreadUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class MessageListCallback extends JsonCallback {
    final InfoAnnouncementListActivity activity;

    MessageListCallback(InfoAnnouncementListActivity activity, Class clazz, Activity hostActivity) {
        super(clazz, hostActivity);
        this.activity = activity;
    }

    public void onListLoaded(boolean isFromCache, MessageBean bean, Request request, Response response) {
        ThreadUtils.postDelayed(new MessageListRunnable(this, bean), 500L);
    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response, e);
        // The runnable is scheduled only on a response, so this call is what stops the refresh
        // indicator after a failed request.
        activity.refreshLayout.endRefreshing();
    }

    @Override
    public void onResponse(boolean isFromCache, Object result, Request request, Response response) {
        this.onListLoaded(isFromCache, (MessageBean) result, request, response);
    }
}
