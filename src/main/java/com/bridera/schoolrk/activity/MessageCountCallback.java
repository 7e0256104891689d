/*
 * Receives the message-count reply for InfoAnnouncementActivity. ThreadUtils.postDelayed hands it,
 * after 500 ms, to a MessageCountRunnable, which ends the refresh and then applies the counts or
 * reports no data. On error the refresh layout stops refreshing at once, with no delay.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.MessageCountBean;
import com.bridera.bf.schoolrk.http.callback.JsonCallback;
import com.bridera.bf.schoolrk.utils.ThreadUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class MessageCountCallback extends JsonCallback {
    final InfoAnnouncementActivity activity;

    MessageCountCallback(InfoAnnouncementActivity activity, Class clazz, Activity hostActivity) {
        super(clazz, hostActivity);
        this.activity = activity;
    }

    public void onCountLoaded(boolean isFromCache, MessageCountBean bean, Request request, Response response) {
        // The bean and this callback, whose code the runnable reads, are captured now and used
        // only after the 500 ms delay.
        ThreadUtils.postDelayed(new MessageCountRunnable(this, bean), 500L);
    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response, e);
        activity.refreshLayout.endRefreshing();
    }

    @Override
    public void onResponse(boolean isFromCache, Object result, Request request, Response response) {
        this.onCountLoaded(isFromCache, (MessageCountBean) result, request, response);
    }
}
