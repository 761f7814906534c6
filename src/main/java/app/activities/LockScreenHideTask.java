/*
 * Runnable that turns the lock off by calling setLockEnabled(false).
 */
package app.activities;

class LockScreenHideTask implements Runnable {

	final LockScreenActivity activity;
	LockScreenHideTask(LockScreenActivity activity1){
		activity = activity1;
	}
	
	@Override
	public void run() {
		activity.setLockEnabled(false);
	}
}
