package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.a.b;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

/**
 * Stand-in for the Weibo SDK's SsoHandler (com.sina.weibo.sdk.auth.sso.SsoHandler), under the
 * shortened name com.sina.weibo.sdk.a.a.a that EditProfile calls; the SDK is served by no registry.
 * Weibo sign-in is not rebuilt and no Weibo account can be had: authorize answers with an error,
 * and no sign-in screen is ever started, so a(int,int,Intent) (authorizeCallBack) never has a
 * result of its own to take.
 */
public class a {

	public a(Activity activity, b authInfo) {
	}

	public void authorize(WeiboAuthListener listener) {
		listener.onWeiboException(new WeiboException("无法登录新浪微博：没有微博客户端或账号"));
	}

	/** authorizeCallBack: the activity result of a sign-in screen; none is started here. */
	public void a(int requestCode, int resultCode, Intent data) {
	}
}
