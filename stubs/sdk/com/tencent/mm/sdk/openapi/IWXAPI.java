package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat open SDK's IWXAPI (the old com.tencent.mm.sdk.openapi package), which no
 * registry serves. WeChat sharing is not rebuilt: WXAPIFactory hands out an API that records each
 * request it is sent. Only the members the app calls are here.
 */
public interface IWXAPI {

	boolean registerApp(String appId);

	boolean sendReq(BaseReq req);
}
