/*
 * On click, runs an update check through UpdateChecker bound to the lock screen, the same action
 * the button listener takes.
 */
package app.activities;

import android.view.View;

import tx.xzyb.service.UpdateChecker;

class LockScreenCloseClickListener implements View.OnClickListener {

	final LockScreenActivity activity;
	LockScreenCloseClickListener(LockScreenActivity act){
		activity = act;
	}

	@Override
	public void onClick(View v) {
		new UpdateChecker(this.activity).checkForUpdate();
	}
}
