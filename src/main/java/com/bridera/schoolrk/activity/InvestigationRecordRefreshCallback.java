/*
 * Handles a refresh of the investigation record list by posting an InvestigationRecordRefreshTask
 * through ThreadUtils with a 500 ms delay. The success check and ending the refresh indicator are
 * left to that task. On error the indicator is ended at once, after the parent's handling.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.InvestigationRecordBean;
import com.bridera.bf.schoolrk.http.callback.JsonCallback;
import com.bridera.bf.schoolrk.utils.ThreadUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class InvestigationRecordRefreshCallback extends JsonCallback {
    final InvestigationRecordActivity investigationActivity;
    InvestigationRecordRefreshCallback(InvestigationRecordActivity activity, Class type, Activity owner) { super(type, owner); investigationActivity = activity; }
    public void handleRecordRefresh(boolean isFromCache, InvestigationRecordBean data, final Request request, final Response response) {
        // The delay also applies to null or failed-code responses, because the task, not this
        // method, checks the code and data.
        ThreadUtils.postDelayed(new InvestigationRecordRefreshTask(this, data), 500L);
    }
    @Override public void onError(boolean isFromCache, Call call, Response response, Exception exception) {
        super.onError(isFromCache, call, response, exception);
        investigationActivity.refreshLayout.endRefreshing();
    }
    @Override public void onResponse(boolean isFromCache, Object data, Request request, Response response) {
        handleRecordRefresh(isFromCache, (InvestigationRecordBean) data, request, response);
    }
}
