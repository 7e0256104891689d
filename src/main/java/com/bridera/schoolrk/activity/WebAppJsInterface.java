/*
 * Holds the risk warning detail activity and a context for a JavaScript bridge object. It declares
 * no methods, so the page can call nothing on it.
 */
package com.bridera.schoolrk.activity;

import android.content.Context;

/**
 * 风险提示详情页注册给网页的 JS 对象 "WebAppInterface"
 */
class WebAppJsInterface {

    final RiskWarningDetailActivity activity;
    final Context context;

    WebAppJsInterface(RiskWarningDetailActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }
}
