/*
 * Calls the lock screen activity's loadAd whenever a broadcast it is registered for arrives, after
 * logging the event under the activity's tag.
 */
package app.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class LockScreenLoginReceiver extends BroadcastReceiver {
    final LockScreenActivity activity;

    LockScreenLoginReceiver(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d("LockScreenActivity", "LoginRecevier -- getAd");
        activity.loadAd();
    }
}
