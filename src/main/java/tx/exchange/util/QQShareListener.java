/*
 * Callback for a QQ share request that only logs completion, cancellation, or the error's code,
 * message and detail. It passes the helper to its base class and also keeps its own reference.
 */
package tx.exchange.util;

import android.util.Log;

import com.tencent.tauth.UiError;

import org.json.JSONObject;

class QQShareListener extends QQShareBaseListener {
	final ShareHelper helper;

	QQShareListener(ShareHelper base, ShareHelper base1) {
		super(base);
		helper = base1;
	}

	protected void onComplete(JSONObject response) {
		Log.i("shareToQQ:", "onComplete");
	}

	public void onCancel() {
		Log.i("shareToQQ", "onCancel");

	}

	public void onError(UiError e) {
		Log.i("shareToQQ:", "onError code:" + e.errorCode + ", msg:" + e.errorMessage + ", detail:" + e.errorDetail);

	}
}
