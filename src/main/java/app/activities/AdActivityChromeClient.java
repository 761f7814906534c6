/*
 * Mirrors WebView load progress into the ad activity's title and progress bar, and shows the ad's
 * Title once loading reaches 100.
 */
package app.activities;

import android.webkit.WebView;

import tx.exchange.util.JsChromeClient;

class AdActivityChromeClient extends JsChromeClient {
    final AdActivity activity;

    AdActivityChromeClient(AdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        activity.setTitle("页面加载中,请稍等...");
        // Progress 0 to 100 is scaled to the window range 0 to 10000, so 50 becomes 5000.
        activity.setProgress(newProgress * 100);
        if (newProgress == 100) {
            activity.setTitle(activity.ad.Title);
        }
    }
}
