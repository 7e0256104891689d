/*
 * On the detail screen's share button, requests a share link for the current tip and its QR code.
 * ShareCallback then passes the result on to the WeChat share.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

import com.bridera.bf.schoolrk.http.HttpUtils;
import com.bridera.bf.schoolrk.utils.ClickUtils;

import java.util.HashMap;
import java.util.Map;

class ShareClickListener implements View.OnClickListener {

    final RiskWarningDetailActivity activity;

    ShareClickListener(RiskWarningDetailActivity activity) {
        super();
        this.activity = activity;

    }

    @Override
    public void onClick(View view) {
        if (!ClickUtils.isFastClick()) {

            Map<String, Object> params = new HashMap<>();
            // The tip id is the "classifyId" extra that started the detail activity.
            params.put("tipId", activity.getIntent().getStringExtra("classifyId"));                             //分享风险详情提示ID
            // With no QR code, qrcId is sent as an empty string, so the key is always present.
            if (activity.qrcode == null) {
                params.put("qrcId", "");                                    //分享二维码ID
            } else {
                params.put("qrcId", activity.qrcode.getId());                               //分享二维码ID
            }

            // The listener itself is passed as the request's second argument, and the String reply
            // goes to ShareCallback.
            HttpUtils.post("https://api.example/api/v1.0/risk/share", this, params,
                    new ShareCallback(this, String.class, activity));
        }
    }
}
