/*
 * On each click, favourites the ad shown by AdsLockActivity through a fresh AdApi, passing the
 * activity as both context and caller.
 */
package app.activities;

import android.view.View;

import tx.xzyb.service.AdApi;

class AdsLockFavoriteClickListener implements View.OnClickListener{

	final AdsLockActivity activity;

	AdsLockFavoriteClickListener(AdsLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		new AdApi(activity).collectAd(activity, activity.ad);
	}
}
