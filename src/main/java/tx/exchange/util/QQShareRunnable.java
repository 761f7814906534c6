/*
 * Runs on the worker thread that ShareHelper starts: it shares qqParams to QQ, then posts an empty
 * message to qqHandler.
 */
package tx.exchange.util;

import android.os.Message;
import android.util.Log;

class QQShareRunnable implements Runnable {
	final ShareHelper helper;

	QQShareRunnable(ShareHelper base) {
		helper = base;
	}

	public void run() {
		Log.v("QQShare", "开始分享到QQ");
		// 分享
		helper.shareToQQ(helper.qqParams);
		Message msg = helper.qqHandler.obtainMessage();
		helper.qqHandler.sendMessage(msg);
	}
}
