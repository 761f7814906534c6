/*
 * Runnable that logs a debug line and then calls the lock screen's loadAd on whatever thread runs
 * it.
 */
package app.activities;

import android.util.Log;

class LockScreenAdLoadTask implements Runnable {

	final LockScreenActivity activity;
	LockScreenAdLoadTask(LockScreenActivity act){
		activity = act;
	}
	
	@Override
	public void run() {
		Log.d("LockScreenActivity", "moveTaskToBack -- getAd");
		activity.loadAd();
	}
}
