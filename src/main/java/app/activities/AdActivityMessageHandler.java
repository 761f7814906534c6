/*
 * Refreshes the ad activity's share and collect buttons from its current ad. Counts become the
 * button text, and a shared or favorited state, server-side or local, turns the matching button
 * red.
 */
package app.activities;

import android.annotation.SuppressLint;
import android.os.Handler;

import app.xzyb.R;

class AdActivityMessageHandler extends Handler {
    final AdActivity activity;

    AdActivityMessageHandler(AdActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"ResourceAsColor"})
    public void handleMessage(android.os.Message msg) {
        activity.getShareButton().setText(String.valueOf(activity.ad.ShareCount));
        activity.getCollectButton().setText(String.valueOf(activity.ad.FaviconCount));
        // Red is only ever set here and never cleared, so once a button is red it stays red on
        // later messages.
        if (activity.ad.IsFaviconed || activity.ad.IsFavicon_Localuse) {
            activity.getCollectButton().setImageRsid(R.drawable.ico_mall_like_red);
            activity.getCollectButton().setTextColor(R.color.red);
        }
        if (activity.ad.IsShared || activity.ad.IsShare_Localuse) {
            activity.getShareButton().setImageRsid(R.drawable.ico_mall_share_red);
            activity.getShareButton().setTextColor(R.color.red);
        }
    }
};
