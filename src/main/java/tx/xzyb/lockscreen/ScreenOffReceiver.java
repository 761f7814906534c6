/*
 * On each broadcast it clears the owner's backgrounded flag, marks an ad view as pending and
 * caches XzybApp.instance2.getAd() into the owner's adData.
 */
package tx.xzyb.lockscreen;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.xzyb.XzybApp;

class ScreenOffReceiver extends BroadcastReceiver {

	LockScreenFragment owner;

	ScreenOffReceiver(LockScreenFragment lockScreenFragment) {
		this.owner = lockScreenFragment;
	}

	@Override
	public void onReceive(Context context, Intent screenOffIntent) {
		this.owner.backgrounded = false;
		this.owner.adViewPending = true;
		this.owner.adData = XzybApp.instance2.getAd();
	}

}
