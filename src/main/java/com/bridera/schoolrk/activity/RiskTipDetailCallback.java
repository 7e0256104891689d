/*
 * Receives one risk tip's detail from the network and hands it, with the LoginBean given at
 * construction, to RiskWarningDetailActivity.showDetail. onResponse forwards to handleDetail,
 * which acts only on success.
 */
package com.bridera.schoolrk.activity;

import android.app.Activity;

import com.bridera.bf.schoolrk.bean.LoginBean;
import com.bridera.bf.schoolrk.bean.RiskTipDetailBase;
import com.bridera.bf.schoolrk.http.callback.DialogCallback;

import okhttp3.Request;
import okhttp3.Response;

class RiskTipDetailCallback extends DialogCallback<RiskTipDetailBase> {

    /**
     * Captured when the request is made and passed unchanged to showDetail with the reply.
     */
    final LoginBean loginBean;
    final RiskWarningDetailActivity activity;

    RiskTipDetailCallback(RiskWarningDetailActivity activity, Activity context, Class clazz, LoginBean loginBean) {
        super(context, clazz);
        this.activity = activity;
        this.loginBean = loginBean;
    }

    @Override
    public void onResponse(boolean isFromCache, RiskTipDetailBase detail, Request request, Response response) {
        handleDetail(isFromCache, detail,
                request, response);
    }

    public void handleDetail(boolean isFromCache, RiskTipDetailBase detail, Request request, Response response) {
        // When code is not 0 or detail is null nothing is shown, and the screen keeps whatever it
        // already displays.
        if (this.code == 0 && detail != null) {
            this.activity.showDetail(detail, this.loginBean);
        }

    }
}
