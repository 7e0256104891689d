/*
 * Receives the security tip list and defers its handling. A reply is passed, together with this
 * callback, to SecurityTipListRunnable and run after a delay; that runnable reads code and the
 * activity's refresh layout. An error ends the refresh immediately. The callback itself never
 * changes the tip list.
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

/**
 * Loads the tip list and ends the pull-to-refresh.
 */
class SecurityTipListCallback extends JsonCallback<List<RiskTipBase>> {
    final SecurityInfoActivity activity;

    /**
     * type is the List<RiskTipBase> type given to JsonCallback for parsing, and act is the host
     * activity.
     */
    SecurityTipListCallback(SecurityInfoActivity activity, Type type, Activity act) {
        super(type, act);
        this.activity = activity;
    }

    @Override
    public void onResponse(boolean isFromCache, List<RiskTipBase> data, Request request, Response response) {
        // Results are handled after 500 ms by SecurityTipListRunnable, which also ends the refresh.
        ThreadUtils.postDelayed(new SecurityTipListRunnable(this, data), 500L);
    }

    @Override
    public void onError(boolean isFromCache, Call call, Response response, Exception error) {
        // Errors end the refresh at once, with no delay.
        super.onError(isFromCache, call, response, error);
        activity.refreshLayout.endRefreshing();
    }
}
