package tx.xzyb.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Connectivity broadcasts registered while an ad request is pending.
 */
class NetworkChangeReceiver extends BroadcastReceiver {
    final LockScreenAdManager owner;

    NetworkChangeReceiver(LockScreenAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // a connectivity change lets the next ad request go out again
        LockScreenAdManager.requesting = false;
    }

}
