/*
 * On any message, writes the lock-screen ad's share and favorite counts onto the two buttons. A
 * button switches to its done image and yellow text when either its server flag or its local-use
 * flag is set. False flags leave the button as it was.
 */
package app.activities;

import android.os.Handler;
import android.os.Message;

import app.xzyb.R;

class LockAdCountHandler extends Handler {

	final LockAdActivity activity;
	LockAdCountHandler(LockAdActivity activity1){
		activity = activity1;
	}
	@Override
	public void handleMessage(android.os.Message msg) {
		activity.getShareButton().setText(String.valueOf(activity.ad.ShareCount));
		activity.getCollectButton().setText(String.valueOf(activity.ad.FaviconCount));
		if (activity.ad.IsFaviconed||activity.ad.IsFavicon_Localuse) {
			activity.getCollectButton().setImageRsid(R.drawable.lock_btn_collect_did);
			activity.getCollectButton().setTextColor(R.color.cyellow);
		}
		if (activity.ad.IsShared||activity.ad.IsShare_Localuse){
			activity.getShareButton().setImageRsid(R.drawable.lock_btn_share_did);
			activity.getShareButton().setTextColor(R.color.cyellow);
		}
	}
}
