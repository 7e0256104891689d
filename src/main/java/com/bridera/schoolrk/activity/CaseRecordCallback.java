/*
 * Network callback for CaseRecordActivity's case-record page list. A successful response is cast
 * to CaseRecordPageServiceBean and handed to onRecordPage, which defers the UI work by 500 ms
 * through a CaseRecordRefreshTask. An error first goes through the base class's handling and then
 * stops the pull-to-refresh spinner, so the list is not left in the refreshing state.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.http.callback.JsonCallback;
import com.bridera.bf.schoolrk.model.service.CaseRecordPageServiceBean;
import com.bridera.bf.schoolrk.utils.ThreadUtils;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class CaseRecordCallback extends JsonCallback {

    final CaseRecordActivity activity;
    CaseRecordCallback(CaseRecordActivity activity,Class<?> typeClass, Activity hostActivity) {
        super(typeClass, hostActivity);
        this.activity = activity;
    }

    public void onRecordPage(boolean isFromCache, CaseRecordPageServiceBean pageBean, Request request, Response response) {
        ThreadUtils.postDelayed(new CaseRecordRefreshTask(this,pageBean), 500L);
    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response, e);
        this.activity.refreshLayout.endRefreshing();
    }

    @Override
    public void onResponse(boolean isFromCache, Object result, Request request, Response response) {
        this.onRecordPage(isFromCache,(CaseRecordPageServiceBean) result,request,response);
    }
}
