/*
 * Posted task that logs a line and then calls the lock screen's startAdFlow, once per run.
 */
package tx.xzyb.lockscreen;

import android.util.Log;

class LoadAdRunnable implements Runnable {
    final LockScreenFragment screen;

    LoadAdRunnable(LockScreenFragment lockScreenFragment) {
        this.screen = lockScreenFragment;
    }

    @Override
    public void run() {
        Log.d("LockScreenActivity", "moveTaskToBack -- getAd");
        screen.startAdFlow();
    }

}
