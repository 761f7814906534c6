/*
 * Handler that restarts the lock screen's ad flow for every message, whatever its what or payload.
 * It binds to the looper of the thread that constructs it.
 */
package tx.xzyb.lockscreen;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final LockScreenFragment screen;

    RefreshHandler(LockScreenFragment lockScreenFragment) {
        this.screen = lockScreenFragment;

    }

    @Override
    public void handleMessage(Message msg) {
        screen.startAdFlow();
    }
}
