/*
 * Receives the insurance list for OnlineCompensationActivity. An error stops the refresh indicator
 * right after the base error handling. A successful reply is handed to InsuranceListPostTask after
 * a 500 ms delay, and that task stops the refresh and fills the list.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.InsuranceInfo;
import com.bridera.bf.schoolrk.http.callback.JsonCallback;
import com.bridera.bf.schoolrk.utils.ThreadUtils;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class InsuranceListCallback extends JsonCallback<List<InsuranceInfo>> {
    final OnlineCompensationActivity owner;

    InsuranceListCallback(OnlineCompensationActivity owner, Type type, Activity activity) {
        super(type, activity);
        this.owner = owner;
    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        // The base handling runs first, then the refresh indicator is stopped.
        super.onError(isFromCache, call, response, e);
        owner.refreshLayout.endRefreshing();
    }

    @Override
    public void onResponse(boolean isFromCache, List<InsuranceInfo> result, Request request, Response response) {
        // The result is passed on unchanged; the task checks the inherited code when it runs.
        ThreadUtils.postDelayed(new InsuranceListPostTask(this, result), 500);
    }
}
