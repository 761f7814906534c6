package com.sina.weibo.sdk.a.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import java.util.UUID;

import com.sina.weibo.sdk.a.b;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

/**
 * Stand-in for the Weibo SDK's SsoHandler (com.sina.weibo.sdk.auth.sso.SsoHandler), under the
 * shortened name com.sina.weibo.sdk.a.a.a that EditProfile calls; the SDK is served by no registry.
 * Weibo sign-in is not rebuilt and no Weibo account can be had: authorize signs this device in at
 * once, with no sign-in screen, and completes with a token, user id, refresh token and expiry
 * (seconds) that it makes itself for this device; nothing is fetched. With no sign-in screen,
 * a(int,int,Intent) (authorizeCallBack) never has a result of its own to take.
 */
public class a {

	private final Activity activity;

	public a(Activity activity, b authInfo) {
		this.activity = activity;
	}

	/**
	 * onComplete runs before authorize returns, where the real SsoHandler reports only after its
	 * sign-in screen closes.
	 */
	public void authorize(WeiboAuthListener listener) {
		String device = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
		Bundle values = new Bundle();
		values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
		values.putString("uid", String.valueOf(Math.abs(String.valueOf(device).hashCode())));
		values.putString("refresh_token", UUID.randomUUID().toString().replace("-", ""));
		values.putString("expires_in", String.valueOf(30 * 24 * 3600));
		listener.onComplete(values);
	}

	/** authorizeCallBack: the activity result of a sign-in screen; none is started here. */
	public void a(int requestCode, int resultCode, Intent data) {
	}
}
