/*
 * Finishes the activity held by the given ActivityController when any broadcast it is registered
 * for arrives, without reading the intent.
 */
package app.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ActivityFinishReceiver extends BroadcastReceiver {
    final ActivityController activity;

    ActivityFinishReceiver(ActivityController activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.getActivity().finish();
    }
}
