/*
 * Shows an UpdateDialog on the handler's looper for each message it gets, and makes the update
 * forced when the data carries ISMUST as true.
 */
package app.activities;

import android.os.Handler;
import android.os.Looper;

import tx.exchange.util.UpdateDialog;

class ActivityUpdateHandler extends Handler {
    final ActivityController activity;

    ActivityUpdateHandler(ActivityController activity, Looper l) {
        super(l);
        this.activity = activity;
    }

    public void handleMessage(android.os.Message msg) {
        // Without ISMUST the value defaults to false, so the update is optional.
        boolean forceUpdate = msg.getData().getBoolean("ISMUST", false);
        new UpdateDialog(activity.activity, "UPDATE", forceUpdate).show();
    }
}
