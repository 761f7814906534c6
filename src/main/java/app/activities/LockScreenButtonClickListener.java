/*
 * On click, runs an update check through UpdateChecker bound to the lock screen, the same action
 * the close listener takes.
 */
package app.activities;

import android.view.View;

import tx.xzyb.service.UpdateChecker;

class LockScreenButtonClickListener implements View.OnClickListener {

	final LockScreenActivity activity;
	LockScreenButtonClickListener(LockScreenActivity act){
		activity = act;
	}

	@Override
	public void onClick(View v) {
		new UpdateChecker(this.activity).checkForUpdate();
	}
}
