/*
 * Keeps link navigation inside the AdsLockActivity WebView: each URL is loaded into the same view,
 * and true marks it as handled.
 */
package app.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdsLockWebViewClient extends WebViewClient {

	final AdsLockActivity activity;

	AdsLockWebViewClient(AdsLockActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
