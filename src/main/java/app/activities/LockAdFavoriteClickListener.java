/*
 * On click, calls AdApi.shareAd for the activity's current ad, passing the activity both to the
 * AdApi constructor and to the call.
 */
package app.activities;

import android.view.View;

import tx.xzyb.service.AdApi;

class LockAdFavoriteClickListener implements View.OnClickListener {
	final LockAdActivity activity;
	LockAdFavoriteClickListener(LockAdActivity activity2){
		activity = activity2;
	}
	@Override
	public void onClick(View v) {
		new AdApi(activity).shareAd(activity, activity.ad);
	}
}
