/*
 * On click, calls shareAd on a new LockScreenAdManager built for the lock screen activity.
 */
package app.activities;

import android.view.View;

import tx.xzyb.service.LockScreenAdManager;

class LockScreenFirstClickListener implements View.OnClickListener {
    final LockScreenActivity activity;

    LockScreenFirstClickListener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new LockScreenAdManager(activity).shareAd();
    }
}
