package tx.exchange.util;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

/**
 * Base listener of a QQ share: hands a JSON reply on to onComplete(JSONObject); anything else is
 * reported as an error.
 */
abstract class QQShareBaseListener implements IUiListener {
	final ShareHelper shareHelper;

	QQShareBaseListener(ShareHelper shareHelper) {
		this.shareHelper = shareHelper;
	}

	@Override
	public void onComplete(Object response) {
		// A null or non-JSON reply counts as a failure and goes to onError with code -1.
		if (response instanceof JSONObject) {
			onComplete((JSONObject) response);
		} else {
			onError(new UiError(-1, "返回为空", "分享失败"));
		}
	}

	protected abstract void onComplete(JSONObject response);
}
