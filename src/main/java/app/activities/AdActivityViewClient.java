/*
 * Keeps every link the ad page follows inside the same WebView: it loads the URL there and reports
 * the navigation as handled.
 */
package app.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdActivityViewClient extends WebViewClient {
    final AdActivity activity;

    AdActivityViewClient(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
