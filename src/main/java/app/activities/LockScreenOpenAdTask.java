/*
 * Runnable that turns the lock off and opens the target of the Ad tagged on the ad view, using the
 * same left-slide transition for either target.
 */
package app.activities;

import android.content.Intent;

import app.android.utils.CommonUtils;
import tx.xzyb.activities.membercenter.exchange.ProductDetail;
import app.xzyb.R;
import tx.xzyb.data.Ad;

class LockScreenOpenAdTask implements Runnable {
	final LockScreenActivity activity;
	LockScreenOpenAdTask(LockScreenActivity activity1){
		activity = activity1;
	}
	
	@Override
	public void run() {
		activity.setLockEnabled(false);
		Ad ad = (Ad) activity.getAdView().getTag();
		if(!CommonUtils.isBlank(ad.Url) && ad.Url.matches("^product://(\\d+)$")){
			int productId = Integer.valueOf(ad.Url.substring("product://".length()));
			Intent intent = new Intent(activity,ProductDetail.class);
	    	intent.putExtra("id",productId);
	    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		}else{
			Intent intent = new Intent(activity,AdsActivity.class);
	    	intent.putExtra("id", ad.AdId);
	    	intent.putExtra("type", 1);
	    	intent.putExtra("backcenter", true);
	    	intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			activity.startActivity(intent);
		}
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}
	}
