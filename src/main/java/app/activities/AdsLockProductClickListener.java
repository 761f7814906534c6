/*
 * Opens the product detail screen for the ad's product, then finishes the lock activity so it is
 * not left behind.
 */
package app.activities;

import android.content.Intent;
import android.view.View;

import tx.xzyb.activities.membercenter.exchange.ProductDetail;

class AdsLockProductClickListener implements View.OnClickListener {

	final AdsLockActivity activity;

	AdsLockProductClickListener(AdsLockActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		int productId = Integer.valueOf(activity.ad.Url
				.substring("product://".length()));
		Intent intent = new Intent(activity, ProductDetail.class);
		intent.putExtra("id", productId);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
				| Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		activity.finish();

	}
}
