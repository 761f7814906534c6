/*
 * Keeps navigation inside the web page screen by loading each requested URL in the same WebView
 * and reporting it as handled.
 */
package app.activities;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageViewClient extends WebViewClient {
    final WebPageActivity activity;

    WebPageViewClient(WebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
