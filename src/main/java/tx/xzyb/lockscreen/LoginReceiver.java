/*
 * Broadcast receiver that, for any intent delivered to it, logs and calls startAdFlow on its
 * owning LockScreenFragment; the intent's action is not checked.
 */
package tx.xzyb.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class LoginReceiver extends BroadcastReceiver {

	LockScreenFragment owner;

	LoginReceiver(LockScreenFragment lockScreenFragment) {

		this.owner = lockScreenFragment;
	}

	@Override
	public void onReceive(Context context, Intent arg1) {

		Log.d("LockScreenActivity", "LoginRecevier -- getAd");
		this.owner.startAdFlow();
	}

}
