package com.tencent.mm.sdk.openapi;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the WeChat open SDK's WXAPIFactory. There is no WeChat here: the API it makes keeps
 * every request sent through it in {@link #SENT}, in order, where a test can read it, prints each
 * share (title, text, URL) to the output, and reports each one as sent.
 */
public class WXAPIFactory {

	/** Every request sent through an API made here. */
	public static final List<BaseReq> SENT = Collections.synchronizedList(new ArrayList<BaseReq>());

	private WXAPIFactory() {
	}

	public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
		return new RecordingApi();
	}

	private static class RecordingApi implements IWXAPI {

		@Override
		public boolean registerApp(String appId) {
			return true;
		}

		@Override
		public boolean sendReq(BaseReq req) {
			SENT.add(req);
			if (req instanceof SendMessageToWX.Req) {
				WXMediaMessage message = ((SendMessageToWX.Req) req).message;
				System.out.println("  [WeChat] shared: title \"" + message.title + "\", text \"" + message.description
						+ "\", URL " + (message.mediaObject instanceof WXWebpageObject
								? ((WXWebpageObject) message.mediaObject).webpageUrl : "(none: an image)"));
			}
			// Always true, where the real sendReq gives false when WeChat is not installed.
			return true;
		}
	}
}
