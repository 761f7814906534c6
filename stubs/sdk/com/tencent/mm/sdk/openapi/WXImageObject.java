package com.tencent.mm.sdk.openapi;

import android.graphics.Bitmap;

/**
 * Stand-in for the WeChat open SDK's WXImageObject: a shared image.
 */
public class WXImageObject implements WXMediaMessage.IMediaObject {

	public Bitmap image;

	public WXImageObject(Bitmap bmp) {
		this.image = bmp;
	}
}
