/*
 * Redraws the share and favourite buttons of an AdsActivity from its ad whenever any message
 * arrives; the message itself is not read.
 */
package app.activities;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import app.xzyb.R;

class AdsActivityRefreshHandler extends Handler{

	final AdsActivity activity;

	AdsActivityRefreshHandler(AdsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	@SuppressLint("ResourceAsColor")
	public void handleMessage(Message msg) {

		activity.getShareButton().setText(String.valueOf(activity.ad.ShareCount));
		activity.getCollectButton().setText(String.valueOf(activity.ad.FaviconCount));

		// Either the server flag or the local flag turns the button red. Nothing here turns it
		// back, so a button that is already red stays red.
		if (activity.ad.IsFaviconed || activity.ad.IsFavicon_Localuse){
			activity.getCollectButton().setImageRsid(R.drawable.ico_mall_like_red);
			activity.getCollectButton().setTextColor(R.color.red);
		}

		if (activity.ad.IsShared || activity.ad.IsShare_Localuse){
			activity.getShareButton().setImageRsid(R.drawable.ico_mall_share_red);
			activity.getShareButton().setTextColor(R.color.red);
		}

	}
}
