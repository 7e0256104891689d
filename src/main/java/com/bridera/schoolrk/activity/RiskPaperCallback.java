/*
 * Receives the risk paper list for SpecialInvestigationActivity. It hands the result to
 * RiskPaperUpdateTask after 500 ms, and that task ends the refresh and updates or toasts. Errors
 * end the refresh here, because the update task does not run on that path.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.RiskPaperBean;
import com.bridera.bf.schoolrk.http.callback.JsonCallback;
import com.bridera.bf.schoolrk.utils.ThreadUtils;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class RiskPaperCallback extends JsonCallback<List<RiskPaperBean>> {

    final SpecialInvestigationActivity activity;

    RiskPaperCallback(SpecialInvestigationActivity activity, Type clazz, Activity context) {
        super(clazz, context);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isCache, List<RiskPaperBean> data, Request request, Response response) {
        // The result is applied 500 ms later through ThreadUtils instead of directly in this
        // callback.
        ThreadUtils.postDelayed(new RiskPaperUpdateTask(this, data), 500L);
    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response, e);
        // The base error handling runs first, then the refresh indicator is stopped so it does not
        // hang after a failure.
        activity.refreshLayout.endRefreshing();
    }
}
