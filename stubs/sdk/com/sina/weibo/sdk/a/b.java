package com.sina.weibo.sdk.a;

import android.content.Context;

/**
 * Stand-in for the Weibo SDK's AuthInfo (com.sina.weibo.sdk.auth.AuthInfo), under the shortened
 * name com.sina.weibo.sdk.a.b that EditProfile calls; the SDK is served by no registry. It holds
 * the app key, redirect URL and scope of a sign-in.
 */
public class b {

	public final String appKey;
	public final String redirectUrl;
	public final String scope;

	public b(Context context, String appKey, String redirectUrl, String scope) {
		this.appKey = appKey;
		this.redirectUrl = redirectUrl;
		this.scope = scope;
	}
}
