/*
 * Keeps link navigation inside the AdsActivity WebView: each URL is loaded into the same view, and
 * true marks it as handled.
 */
package app.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdsWebViewClient extends WebViewClient {

	final AdsActivity activity;

	AdsWebViewClient(AdsActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}

}
