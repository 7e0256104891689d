/*
 * A small stand-in for the WeChat share SDK, written for this project from its callers: the share service.
 */
package com.tencent.mm.sdk.openapi;

/**
 * Fewer methods than the SDK's IWXAPI.
 */
public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(SendMessageToWX.Req req);
}
