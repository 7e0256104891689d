/*
 * A small stand-in for the WeChat share SDK, written for this project from its callers: a shared message.
 */
package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

public class WXMediaMessage {

    public String title;
    public String description;
    final WXWebpageObject webpage;
    Bitmap thumb;

    public WXMediaMessage(WXWebpageObject webpage) {
        this.webpage = webpage;
    }

    /**
     * Never sent here, unlike the SDK's thumbnail.
     */
    public void setThumbImage(Bitmap thumb) {
        this.thumb = thumb;
    }
}
