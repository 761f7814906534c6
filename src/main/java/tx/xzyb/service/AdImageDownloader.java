/*
 * Background thread that fetches one ad image, stores the bytes on the ad, caches the ad and hands
 * it back to the manager. After three or more failed fetches it asks for a new ad instead of
 * retrying.
 */
package tx.xzyb.service;

import android.util.Log;

import tx.android.download.DownloadResponse;
import tx.android.download.ImageDownloader;
import tx.xzyb.data.Ad;

class AdImageDownloader extends Thread {
    final LockScreenAdManager owner;
    String url;
    Ad ad;

    public AdImageDownloader(LockScreenAdManager owner, String url, Ad ad) {
        this.owner = owner;
        this.url = url;
        this.ad = ad;
    }

    @Override
    public void run() {
        ImageDownloader downloader = new ImageDownloader();
        DownloadResponse response = downloader.download(this.url);
        // Cleared before the outcome is handled so that resetAd below can start another download
        // on failure.
        owner.imageDownloading = false;
        if (response.getData() != null) {
            Log.d("LockScreenAdservice", "download img success");
            ad.ImageData = response.getData();
            owner.cacheAd(ad);
            owner.resetAd(ad);
        } else {
            ad.ErrorTime++;
            Log.d("LockScreenAdservice", "download img error:" + ad.ErrorTime);
            if(ad.ErrorTime>=3){
                owner.requestAd();
            }else{
                owner.resetAd(ad);
            }
        }
    }
}
