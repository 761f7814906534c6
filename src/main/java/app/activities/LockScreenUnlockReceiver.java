/*
 * On any broadcast it receives, marks the lock screen activity as unlocked, flags an ad as
 * pending, and replaces its ad with the one from XzybApp.instance2.
 */
package app.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.xzyb.XzybApp;

class LockScreenUnlockReceiver extends BroadcastReceiver {
    final LockScreenActivity activity;

    LockScreenUnlockReceiver(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.locked = false;
        activity.adPending = true;
        activity.ad = XzybApp.instance2.getAd();
    }
}
