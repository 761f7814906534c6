/*
 * On click, calls AdApi.collectAd for the activity's current ad, passing the activity both to the
 * AdApi constructor and to the call.
 */
package app.activities;

import android.view.View;

import tx.xzyb.service.AdApi;

class LockAdShareClickListener implements View.OnClickListener {

	final LockAdActivity activity;
	LockAdShareClickListener(LockAdActivity activity2){
		activity = activity2;
	}
	
	@Override
	public void onClick(View v) {
		new AdApi(activity).collectAd(activity, activity.ad);
	}
}
