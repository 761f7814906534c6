package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat open SDK's BaseReq: a request sent through IWXAPI.sendReq.
 */
public abstract class BaseReq {

	public String transaction;
}
