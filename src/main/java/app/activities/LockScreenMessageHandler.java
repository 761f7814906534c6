/*
 * Shows a typed message over the lock screen. The message code is the MessageType, and SCORE,
 * CLOSETIME and MSG are the keys ActivityController.showMessage writes. SCORE and CLOSETIME
 * default to 0 when absent.
 */
package app.activities;

import android.os.Handler;
import android.os.Message;

import app.xzyb.MessageType;
import tx.exchange.util.MessageHelper;

class LockScreenMessageHandler extends Handler {
	
	final LockScreenActivity activity;
	LockScreenMessageHandler(final LockScreenActivity activity1){
		activity = activity1;
	}

	@Override
	public void handleMessage(Message msg) {
		MessageType type = MessageType.fromCode(msg.what);
		int score = msg.getData().getInt("SCORE", 0);
		int closeTime = msg.getData().getInt("CLOSETIME", 0);
		String msgStr = msg.getData().getString("MSG");
		MessageHelper.showWithOffset(activity.getLockContext(), type, msgStr,
				closeTime, score);
	};
}
