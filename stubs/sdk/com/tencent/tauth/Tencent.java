package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the QQ open SDK's Tencent (com.tencent.tauth), which no registry serves. There is
 * no QQ here: shareToQQ keeps each share's parameters (title, summary, targetUrl, imageUrl, ...) in
 * {@link #SHARED}, in order, where a test can read them, prints each share (title, text, URL) to
 * the output, and reports success to the listener with the reply QQ gives, {"ret":0}.
 */
public class Tencent {

	/** The parameters of every share handed to shareToQQ. */
	public static final List<Bundle> SHARED = Collections.synchronizedList(new ArrayList<Bundle>());

	private Tencent() {
	}

	public static Tencent createInstance(String appId, Context context) {
		return new Tencent();
	}

	public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
		SHARED.add(params);
		System.out.println("  [QQ] shared: title \"" + params.getString("title") + "\", text \""
				+ params.getString("summary") + "\", URL " + params.getString("targetUrl"));
		JSONObject response = new JSONObject();
		try {
			response.put("ret", 0);
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		// Completes before returning, where the real shareToQQ reports only after QQ hands control
		// back.
		listener.onComplete(response);
	}
}
