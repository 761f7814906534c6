/*
 * On click, runs checkForUpdate on a new UpdateChecker bound to the lock screen activity.
 */
package app.activities;

import android.view.View;

import tx.xzyb.service.UpdateChecker;

class LockScreenThirdClickListener implements View.OnClickListener {
    final LockScreenActivity activity;

    LockScreenThirdClickListener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new UpdateChecker(activity).checkForUpdate();
    }
}
