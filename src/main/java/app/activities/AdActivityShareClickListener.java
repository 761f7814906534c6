/*
 * On click, passes the ad activity's current ad to collectAd on a new AdApi built for that
 * activity.
 */
package app.activities;

import android.view.View;

import tx.xzyb.service.AdApi;

class AdActivityShareClickListener implements View.OnClickListener {
    final AdActivity activity;

    AdActivityShareClickListener(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AdApi(activity).collectAd(activity, activity.ad);
    }
}
