/*
 * WebChromeClient for WebActivity that leaves JavaScript alerts to the framework's default
 * handling.
 */
package com.bridera.schoolrk.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class JsAlertChromeClient extends WebChromeClient {

    final WebActivity activity;

    JsAlertChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Delegating to super keeps the default behaviour: the alert is not consumed here.
        return super.onJsAlert(view, url, message, result);
    }
}
