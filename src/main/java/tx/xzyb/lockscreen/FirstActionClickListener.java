/*
 * Click handler that creates a new UpdateChecker bound to the lock screen fragment and calls
 * checkForUpdate on every click.
 */
package tx.xzyb.lockscreen;

import android.view.View;

import tx.xzyb.service.UpdateChecker;

class FirstActionClickListener implements View.OnClickListener {
    final LockScreenFragment screen;

    FirstActionClickListener(LockScreenFragment lockScreenFragment) {
        this.screen = lockScreenFragment;
    }

    @Override
    public void onClick(View v) {
        new UpdateChecker(screen).checkForUpdate();
    }
}
