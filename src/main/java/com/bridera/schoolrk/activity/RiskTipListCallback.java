/*
 * Receives the risk tip list for RiskWarningActivity. Errors end the pull-to-refresh at once. A
 * reply is handled by a RiskTipListRunnable posted after a delay, which stops refreshing and shows
 * the tips or a toast.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.RiskTipBase;
import com.bridera.bf.schoolrk.http.callback.JsonCallback;
import com.bridera.bf.schoolrk.utils.ThreadUtils;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

class RiskTipListCallback extends JsonCallback<List<RiskTipBase>> {

    final RiskWarningActivity activity;

    RiskTipListCallback(RiskWarningActivity activity, Type type, Activity context) {
        super(type, context);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isFromCache, List<RiskTipBase> riskTips, Request request, Response response) {
        handleRiskTips(isFromCache, riskTips,
                request, response);
    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception e) {
        super.onError(isFromCache, call, response,
                e);
        // Refreshing is stopped after the parent's error handling so the spinner does not keep
        // running when the request fails.
        this.activity.refreshLayout.endRefreshing();
    }

    public void handleRiskTips(boolean isFromCache, List<RiskTipBase> riskTips, Request request, Response response) {
        // Nothing is checked here. code and the list are judged inside the runnable, which runs
        // after a delay of 500 given to ThreadUtils.postDelayed.
        ThreadUtils.postDelayed(new RiskTipListRunnable(this, riskTips), 500L);
    }
}
