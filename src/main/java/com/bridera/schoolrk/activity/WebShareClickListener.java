/*
 * Shares a web page to WeChat when the share button is tapped, taking the description and the link
 * from the UrlShareBean given at construction.
 */
package com.bridera.schoolrk.activity;

import android.view.View;

import com.bridera.schoolrk.R;
import com.bridera.bf.schoolrk.bean.UrlShareBean;
import com.bridera.bf.schoolrk.utils.ClickUtils;

class WebShareClickListener implements View.OnClickListener {

    final WebActivity activity;
    final UrlShareBean shareBean;

    WebShareClickListener(WebActivity activity, UrlShareBean shareBean) {
        this.activity = activity;
        this.shareBean = shareBean;
    }

    @Override
    public void onClick(View v) {
        // Quick repeated taps are ignored, so a burst of clicks shares once; the title comes from
        // app_title.
        if (!ClickUtils.isFastClick())
            activity.shareToWeChat(1, activity.getString(R.string.app_title), shareBean.getTitleDetail(), "图片路径", shareBean.getUrl());

    }
}
