/*
 * On each click, favourites the ad shown by AdsActivity through a fresh AdApi, passing the
 * activity as both context and caller.
 */
package app.activities;

import android.view.View;

import tx.xzyb.service.AdApi;

class AdsFavoriteClickListener implements View.OnClickListener{

	final AdsActivity activity;

	AdsFavoriteClickListener(AdsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		new AdApi(activity).collectAd(activity, activity.ad);
	}
}
