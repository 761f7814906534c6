/*
 * Calls the lock screen's refresh on every message, whatever its code or data.
 */
package app.activities;

import android.os.Handler;
import android.os.Message;

class LockScreenRefreshHandler extends Handler {
	final LockScreenActivity activity;
	LockScreenRefreshHandler(final LockScreenActivity activity1){
		activity = activity1;
	}
	
	@Override
	public void handleMessage(Message msg) {
		activity.refresh();
	}
}
