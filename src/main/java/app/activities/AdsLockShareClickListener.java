/*
 * On each click, shares the ad shown by AdsLockActivity through a fresh AdApi, passing the
 * activity as both context and caller.
 */
package app.activities;

import android.view.View;

import tx.xzyb.service.AdApi;

class AdsLockShareClickListener implements View.OnClickListener{

	final AdsLockActivity activity;

	AdsLockShareClickListener(AdsLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		new AdApi(activity).shareAd(activity, activity.ad);
	}
}
