/*
 * Mirrors web page load progress into WebPageActivity's title and progress bar, and shows the
 * intent's title extra once loading reaches 100.
 */
package app.activities;

import android.webkit.WebView;

import tx.exchange.util.JsChromeClient;

class WebPageChromeClient extends JsChromeClient {
    final WebPageActivity activity;

    WebPageChromeClient(WebPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView webView, int progress) {
        activity.setTitle("页面加载中,请稍等...");
        activity.setProgress(progress * 100);
        if (progress == 100) {
            // The launching intent must carry extras; without them getExtras returns null and this
            // line throws.
            activity.setTitle(activity.getIntent().getExtras().getString("title"));
        }
    }
}
