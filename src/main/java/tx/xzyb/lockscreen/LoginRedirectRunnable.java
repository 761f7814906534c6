/*
 * Task that moves the lock screen to the background, clears unlockInProgress, and then opens the
 * Login activity with a left slide transition.
 */
package tx.xzyb.lockscreen;

import android.content.Intent;

import app.xzyb.R;
import tx.xzyb.activities.auth.Login;

class LoginRedirectRunnable implements Runnable {

    final LockScreenFragment screen;

    LoginRedirectRunnable(LockScreenFragment screen) {
        this.screen = screen;
    }

    @Override
    public void run() {

        // These two steps run before the Login activity starts, in the same order as in
        // AdClickRunnable.
        screen.moveToBackground(false);
        screen.unlockInProgress = false;
        Intent intent = new Intent(screen.hostActivity, Login.class);
        // NEW_TASK is added because the host activity may start the activity from outside the
        // existing task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_NEW_TASK);

        screen.hostActivity.startActivity(intent);

        screen.hostActivity.overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }
}
