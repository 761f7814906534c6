package com.tencent.mm.sdk.openapi;

/**
 * Stand-in for the WeChat open SDK's WXMediaMessage: title, description, thumbnail and the shared
 * object (a web page or an image).
 */
public class WXMediaMessage {

	public String title;
	public String description;
	public byte[] thumbData;
	public IMediaObject mediaObject;

	public interface IMediaObject {
	}
}
