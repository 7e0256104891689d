/*
 * A small stand-in for the WeChat share SDK, written for this project from its callers: a shared web page.
 */
package com.tencent.mm.sdk.openapi;

public class WXWebpageObject {

    public String webpageUrl;
}
