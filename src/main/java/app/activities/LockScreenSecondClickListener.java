/*
 * On click, calls favoriteAd on a new LockScreenAdManager built for the lock screen activity.
 */
package app.activities;

import android.view.View;

import tx.xzyb.service.LockScreenAdManager;

class LockScreenSecondClickListener implements View.OnClickListener {
    final LockScreenActivity activity;

    LockScreenSecondClickListener(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new LockScreenAdManager(activity).favoriteAd();
    }
}
