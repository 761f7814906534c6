/*
 * On click, passes the ad activity's current ad, read at click time, to shareAd on a new AdApi
 * built for that activity.
 */
package app.activities;

import android.view.View;

import tx.xzyb.service.AdApi;

class AdActivityBuyClickListener implements View.OnClickListener {
    final AdActivity activity;

    AdActivityBuyClickListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AdApi(activity).shareAd(activity, activity.ad);
    }
}
