/*
 * Mirrors WebView load progress into the AdsActivity title and progress bar on each progress
 * callback.
 */
package app.activities;

import android.webkit.WebView;

import tx.exchange.util.JsChromeClient;

class AdsChromeClient extends JsChromeClient {

	final AdsActivity activity;

	AdsChromeClient(AdsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.setTitle("页面加载中,请稍等...");
		// Scaled by 100 to the window's 0 to 10000 range, so 45 percent becomes 4500.
		activity.setProgress(newProgress * 100);
		if (newProgress == 100) {
			activity.setTitle(activity.ad.Title);
		}
	}
}
