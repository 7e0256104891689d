/*
 * Click handler on the security info screen that posts a tip id and an optional QR code id to the
 * risk share endpoint.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

import com.bridera.bf.schoolrk.bean.RiskTipBase;
import com.bridera.bf.schoolrk.http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests a share link for the tip. TipShareCallback hands the result to WeChat.
 */
class ShareRequestListener implements View.OnClickListener {

    final RiskTipBase tip;
    final SecurityInfoActivity activity;

    ShareRequestListener(SecurityInfoActivity activity, RiskTipBase tip) {
        this.activity = activity;
        this.tip = tip;
    }

    @Override
    public void onClick(View v) {
        Map<String, Object> params = new HashMap<>();
        params.put("tipId", tip.getId());
        // With no QR code chosen, qrcId is sent as an empty string, so the key is always present
        // in the request.
        if (activity.qrcBase == null) {
            params.put("qrcId", "");
        } else {
            params.put("qrcId", activity.qrcBase.getId());
        }
        // This listener is passed as the request's second argument, and the callback reads the
        // response as a String.
        HttpUtils.post("https://portal.example/api/v1.0/risk/share", this, params, new TipShareCallback(this, String.class, activity));
    }
}
