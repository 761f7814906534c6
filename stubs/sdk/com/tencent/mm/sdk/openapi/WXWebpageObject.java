package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat open SDK's WXWebpageObject: a shared web page.
 */
public class WXWebpageObject implements WXMediaMessage.IMediaObject {

	public String webpageUrl;
}
