/*
 * Runnable that turns the lock off and then opens Login with a left-slide transition.
 */
package app.activities;

import android.content.Intent;

import tx.xzyb.activities.auth.Login;
import app.xzyb.R;

class LockScreenLoginTask implements Runnable {

	final LockScreenActivity activity;
	LockScreenLoginTask(LockScreenActivity activity1){
		activity = activity1;
	}
	
	@Override
	public void run() {
		activity.setLockEnabled(false);
		Intent intent = new Intent(activity,Login.class);
    	// With CLEAR_TOP, a Login already running in the task is reused and the activities above
    	// it are closed.
    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

}
