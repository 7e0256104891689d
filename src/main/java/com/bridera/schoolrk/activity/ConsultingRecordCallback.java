/*
 * Network callback for ConsultingRecordActivity's record list. onResponse casts the parsed result
 * to RecordPageBean and passes it to onRecordPage, which posts a ConsultingRecordRunnable with a
 * 500 ms delay. That runnable ends the refresh and chooses between showing the data and a toast.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.RecordPageBean;
import com.bridera.bf.schoolrk.http.callback.JsonCallback;
import com.bridera.bf.schoolrk.utils.ThreadUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class ConsultingRecordCallback extends JsonCallback {
    final ConsultingRecordActivity activity;


    ConsultingRecordCallback(ConsultingRecordActivity activity, Class<?> type, Activity context) {
        super(type, context);
        this.activity = activity;
    }


    public void onRecordPage(boolean isFromCache, RecordPageBean pageBean, Request request, Response response) {
        ThreadUtils.postDelayed(new ConsultingRecordRunnable(this,pageBean), 500L);
    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response, e);
        // The error path ends refreshing here directly, because no runnable is posted on failure.
        this.activity.refreshLayout.endRefreshing();
    }


    @Override
    public void onResponse(boolean isFromCache, Object result, Request request, Response response) {
        this.onRecordPage(isFromCache, (RecordPageBean) result, request, response);
    }
}
