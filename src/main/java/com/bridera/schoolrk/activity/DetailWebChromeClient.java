/*
 * WebChromeClient for RiskWarningDetailActivity that keeps the platform's default JavaScript alert
 * handling.
 */
package com.bridera.schoolrk.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class DetailWebChromeClient extends WebChromeClient {

    final RiskWarningDetailActivity activity;

    DetailWebChromeClient(RiskWarningDetailActivity activity) {

        super();
        this.activity = activity;

    }

    /**
     * Delegating to super returns the default result, so the WebView handles alerts as it would
     * without this override.
     */
    @Override
    public boolean onJsAlert(WebView webView, String url, String message, JsResult result) {
        return super.onJsAlert(webView, url, message, result);
    }
}
