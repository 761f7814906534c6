/*
 * Handler signalled after a QQ share call; it only logs the message's arg1, which stays 0 for
 * messages sent by QQShareRunnable.
 */
package tx.exchange.util;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class QQShareHandler extends Handler {
	final ShareHelper helper;

	QQShareHandler(ShareHelper base) {
		helper = base;
	}

	public void handleMessage(Message msg) {
		Log.v("QQShare", "handleMessage:" + msg.arg1);
	}
}
