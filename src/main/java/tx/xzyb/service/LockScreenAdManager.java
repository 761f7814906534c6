/*
 * Keeps one lock-screen ad ready. It serves the ad in the app cache, refetches a remembered ad by
 * id, or asks the server for a new one, then downloads its image and broadcasts that an ad is
 * loaded. The in-memory cache holds the ad with its local action flags, while shared preferences
 * keep the ad id and the same flags across restarts. The static requesting flag lets one server
 * request run at a time across all instances; a request sets it, and the reply callbacks or a
 * connectivity change clear it.
 */
package tx.xzyb.service;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import tx.android.city.CityStore;
import app.android.utils.CommonUtils;
import app.android.utils.DeviceInfo;
import app.xzyb.AppStore;
import app.xzyb.DataRequest;
import app.xzyb.MessageType;
import app.xzyb.PrefKeys;
import app.xzyb.XzybApp;
import tx.xzyb.data.Ad;
import tx.xzyb.data.GetAdByIdResponse;
import tx.xzyb.data.GetAdResponse;
import tx.xzyb.data.GetAdvertisementByIdRequest;
import tx.xzyb.data.GetAdvertisementRequest;
import tx.exchange.util.MessageHelper;

public class LockScreenAdManager {
    private AdActionListener host;
    /**
     * Shared by every instance and by NetworkChangeReceiver; it is read and written without
     * locking.
     */
    static boolean requesting = false;
    /**
     * Set when resetAd starts an AdImageDownloader thread and cleared by that thread once the
     * fetch returns; resetAd starts no download while it is set.
     */
    boolean imageDownloading = false;
    /**
     * Registered while a request is in flight so that a connectivity change clears the requesting
     * flag.
     */
    private NetworkChangeReceiver receiver = new NetworkChangeReceiver(this);

    public LockScreenAdManager(AdActionListener host) {
        this.host = host;
    }

    /**
     * Synchronized on this manager, which the downloader thread also calls into.
     */
    synchronized void cacheAd(Ad ad) {
        LockScreenAdManager.storeAd(ad);
    }

    /**
     * Takes a newly served ad and releases the request lock and the network receiver. On a
     * non-null ad it resets all four persisted action flags, drops the old id, caches the ad,
     * saves its id and starts its image download or load broadcast. A null ad, as sent on error,
     * only releases the lock.
     */
    final void replaceAd(Ad ad) {
        LockScreenAdManager.requesting = false;
        unregisterNetworkReceiver();
        if (ad != null) {
            SharedPreferences preferences = host.getContext().getApplicationContext()
                    .getSharedPreferences(PrefKeys.CACHE_AD_GROUP_NAME, Context.MODE_PRIVATE);
            Editor settingEditor = preferences.edit();
            settingEditor.putBoolean(PrefKeys.CACHE_AD_IS_VIEW_DETAIL, false);
            settingEditor.putBoolean(PrefKeys.CACHE_AD_IS_FAVICON, false);
            settingEditor.putBoolean(PrefKeys.CACHE_AD_IS_SHARE, false);
            settingEditor.putBoolean(PrefKeys.CACHE_AD_IS_UNLOCK, false);
            settingEditor.remove(PrefKeys.CACHE_AD_ID);
            settingEditor.commit();

            this.cacheAd(ad);

            SharedPreferences preferences2 = host.getContext().getApplicationContext()
                    .getSharedPreferences(PrefKeys.CACHE_AD_GROUP_NAME, Context.MODE_PRIVATE);
            Editor shareEditor = preferences2.edit();
            shareEditor.putInt(PrefKeys.CACHE_AD_ID, ad.AdId);
            shareEditor.commit();
            Log.d("LockScreenAdservice", "调用resetAd_3");
            this.resetAd(ad);
        }
    }

    /**
     * Takes an ad fetched again by id and copies the action flags saved in preferences onto it, so
     * flags recorded earlier for that ad carry over, then caches and resets it. Null only releases
     * the lock and the network receiver.
     */
    final void restoreAd(Ad ad) {
        LockScreenAdManager.requesting = false;
        unregisterNetworkReceiver();
        if (ad != null) {
            SharedPreferences preferences = host.getContext().getApplicationContext()
                    .getSharedPreferences(PrefKeys.CACHE_AD_GROUP_NAME, Context.MODE_PRIVATE);
            boolean isUnlock = preferences.getBoolean(PrefKeys.CACHE_AD_IS_UNLOCK, false);
            boolean isViewDetail = preferences.getBoolean(PrefKeys.CACHE_AD_IS_VIEW_DETAIL, false);
            boolean isFavicon = preferences.getBoolean(PrefKeys.CACHE_AD_IS_FAVICON, false);
            boolean isShare = preferences.getBoolean(PrefKeys.CACHE_AD_IS_SHARE, false);

            ad.IsFavicon_Localuse = isFavicon;
            ad.IsUnlock_Localuse = isUnlock;
            ad.IsViewDetail_Localuse = isViewDetail;
            ad.IsShare_Localuse = isShare;

            this.cacheAd(ad);
            Log.d("LockScreenAdservice", "调用resetAd_2");
            this.resetAd(ad);
        }
    }

    /**
     * With image bytes present it broadcasts at once. Without them it starts a background download
     * if none is running and the image path is not blank, and the downloader calls back here when
     * done. A null ad or a blank path does nothing.
     */
    final void resetAd(Ad ad) {
        if (ad != null) {
            Log.d("LockScreenAdservice", "resetAd:" + ad.AdId);
            if (ad.ImageData != null) {
                Log.d("LockScreenAdservice", "ad.ImageData=null,ad:" + ad.AdId);
                this.notifyAdLoaded();
            } else {
                // only one image download runs at a time
                if (!imageDownloading) {
                    if (!CommonUtils.isBlank(ad.ImagePath)) {
                        imageDownloading = true;
                        AdImageDownloader back = new AdImageDownloader(this, ad.ImagePath, ad);
                        back.start();
                    }
                }
            }
        }
    }

    private static void storeAd(Ad ad) {
        XzybApp.cache.setAd(ad);
    }

    private static Ad getCachedAd() {
        return XzybApp.cache.getAd();
    }

    private void registerNetworkReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        this.host.getContext().registerReceiver(receiver, intentFilter);
    }

    /**
     * Any exception, such as the one the platform throws for a receiver that is not registered, is
     * swallowed so this can run on every reply.
     */
    private void unregisterNetworkReceiver() {
        try {
            if (receiver != null) {
                this.host.getContext().unregisterReceiver(receiver);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * A cached ad that is neither unlocked nor viewed in detail is shown again. Otherwise a saved
     * id with both flags unset is fetched by id, and anything else requests a new ad. For example,
     * saved id 42 with unlock true goes to requestAd.
     */
    public void loadAd() {
        if ((getCachedAd() != null) && (getCachedAd().IsUnlock_Localuse == false)
                && (getCachedAd().IsViewDetail_Localuse == false)) {
            Log.d("LockScreenAdservice", "有缓存ad");
            Log.d("LockScreenAdservice", "调用resetAd_1");
            this.resetAd(getCachedAd());
        } else {
            SharedPreferences preferences = host.getContext().getApplicationContext()
                    .getSharedPreferences(PrefKeys.CACHE_AD_GROUP_NAME, Context.MODE_PRIVATE);
            // Zero is the default and means no ad id was saved.
            int adId = preferences.getInt(PrefKeys.CACHE_AD_ID, 0);
            boolean isUnlock = preferences.getBoolean(PrefKeys.CACHE_AD_IS_UNLOCK, false);
            boolean isViewDetail = preferences.getBoolean(PrefKeys.CACHE_AD_IS_VIEW_DETAIL, false);
            if ((adId != 0) && (isUnlock == false) && (isViewDetail == false)) {
                Log.d("LockScreenAdservice", "loadad");
                this.requestAdById(adId);
            } else {
                Log.d("LockScreenAdservice", "requestNextAd");
                this.requestAd();
            }
        }
    }

    /**
     * Dropped while another request is in flight; otherwise AdLoadByIdCallback handles the reply.
     */
    public void requestAdById(int adId) {
        if (LockScreenAdManager.requesting == false) {
            LockScreenAdManager.requesting = true;
            this.registerNetworkReceiver();

            GetAdvertisementByIdRequest request = new GetAdvertisementByIdRequest();
            {
                request.AdId = adId;
                request.VersionCode = new DeviceInfo(host.getContext().getApplicationContext()).getVersionCode();
                request.Sessionkey = AppStore.getSessionKey();
            }
            new DataRequest<GetAdByIdResponse>(GetAdByIdResponse.class, new AdLoadByIdCallback(this)).execute(request);
        }
    }

    /**
     * Requires a cached ad and at least one non-blank token on the stored user; without a token it
     * only shows a warning. Otherwise it marks the ad shared in memory and in preferences and
     * passes it to host.onShow.
     */
    public void shareAd() {
        if (getCachedAd() != null) {
            if (CommonUtils.isBlank(AppStore.getUser().SinaWeiboToken)
                    && CommonUtils.isBlank(AppStore.getUser().TencentWeiboToken)) {
                this.host.onMessage(MessageType.warning, "分享失败: 你还未绑定微博", MessageHelper.DEFAULT_DURATION);
            } else {
                getCachedAd().IsShare_Localuse = true;
                this.host.onShow(getCachedAd());
                SharedPreferences preferences = host.getContext().getApplicationContext()
                        .getSharedPreferences(PrefKeys.CACHE_AD_GROUP_NAME, Context.MODE_PRIVATE);
                Editor settingEditor = preferences.edit();
                settingEditor.putBoolean(PrefKeys.CACHE_AD_IS_SHARE, true);
                settingEditor.commit();
            }
        }
    }

    /**
     * Marks the cached ad favorited in memory and in preferences and passes it to host.onCollect;
     * does nothing without a cached ad.
     */
    public void favoriteAd() {
        if (getCachedAd() != null) {
            getCachedAd().IsFavicon_Localuse = true;
            this.host.onCollect(getCachedAd());
            SharedPreferences preferences = host.getContext().getApplicationContext()
                    .getSharedPreferences(PrefKeys.CACHE_AD_GROUP_NAME, Context.MODE_PRIVATE);
            Editor settingEditor = preferences.edit();
            settingEditor.putBoolean(PrefKeys.CACHE_AD_IS_FAVICON, true);
            settingEditor.commit();
        }
    }

    /**
     * Marks the cached ad unlocked, hands it to host.onShare and requests the next ad. requestAd
     * reads the flag from the cached ad, which is already set, before it is committed to
     * preferences. With no cached ad, onShare gets null.
     */
    public void unlockAd() {
        if (getCachedAd() != null) {
            getCachedAd().IsUnlock_Localuse = true;
            this.host.onShare(getCachedAd());
            requestAd();
            SharedPreferences preferences = host.getContext().getApplicationContext()
                    .getSharedPreferences(PrefKeys.CACHE_AD_GROUP_NAME, Context.MODE_PRIVATE);
            Editor settingEditor = preferences.edit();
            settingEditor.putBoolean(PrefKeys.CACHE_AD_IS_UNLOCK, true);
            settingEditor.commit();
        } else {
            this.host.onShare(null);
        }
    }

    /**
     * Same sequence as unlockAd for the view-detail flag, reporting through host.onReport; with no
     * cached ad, onReport gets null.
     */
    public void viewAdDetail() {
        if (getCachedAd() != null) {
            getCachedAd().IsViewDetail_Localuse = true;
            this.host.onReport(getCachedAd());
            requestAd();
            SharedPreferences preferences = host.getContext().getApplicationContext()
                    .getSharedPreferences(PrefKeys.CACHE_AD_GROUP_NAME, Context.MODE_PRIVATE);
            Editor settingEditor = preferences.edit();
            settingEditor.putBoolean(PrefKeys.CACHE_AD_IS_VIEW_DETAIL, true);
            settingEditor.commit();
        } else {
            this.host.onReport(null);
        }
    }

    /**
     * Reports the current ad's id and action flags with the request, or only logs while another
     * request is in flight. Flags come from the cached ad, or from preferences when the cache is
     * empty; with neither, the id and flags keep their defaults.
     */
    public void requestAd() {
        if (LockScreenAdManager.requesting == false) {
            LockScreenAdManager.requesting = true;
            this.registerNetworkReceiver();

            GetAdvertisementRequest request = new GetAdvertisementRequest();
            Ad adLocal = getCachedAd();
            if (adLocal != null) {
                request.Adid = adLocal.AdId;
                request.IsFavicon = adLocal.IsFavicon_Localuse;
                request.IsShare = adLocal.IsShare_Localuse;
                request.IsUnlock = adLocal.IsUnlock_Localuse;
                request.IsViewDetail = adLocal.IsViewDetail_Localuse;
                // Obsolete once its image download has failed three or more times, the same limit
                // AdImageDownloader uses.
                request.IsObsolete = adLocal.ErrorTime >= 3;
            } else {
                SharedPreferences preferences = host.getContext().getApplicationContext()
                        .getSharedPreferences(PrefKeys.CACHE_AD_GROUP_NAME, Context.MODE_PRIVATE);
                int adId = preferences.getInt(PrefKeys.CACHE_AD_ID, 0);
                boolean isUnlock = preferences.getBoolean(PrefKeys.CACHE_AD_IS_UNLOCK, false);
                boolean isViewDetail = preferences.getBoolean(PrefKeys.CACHE_AD_IS_VIEW_DETAIL, false);
                boolean isFavicon = preferences.getBoolean(PrefKeys.CACHE_AD_IS_FAVICON, false);
                boolean isShare = preferences.getBoolean(PrefKeys.CACHE_AD_IS_SHARE, false);
                // A saved id of zero means nothing was saved, so the request goes out without an
                // id or flags.
                if (adId != 0) {
                    request.Adid = adId;
                    request.IsFavicon = isFavicon;
                    request.IsShare = isShare;
                    request.IsUnlock = isUnlock;
                    request.IsViewDetail = isViewDetail;
                }
            }

            request.VersionCode = new DeviceInfo(host.getContext().getApplicationContext()).getVersionCode();
            request.Sessionkey = AppStore.getSessionKey();
            request.Longitude = CityStore.longitude;
            request.Latitude = CityStore.latitude;

            request.PositionInfo.Address = CityStore.lastCity;
            request.PositionInfo.City = CityStore.lastDistrict;
            request.PositionInfo.CityCode = CityStore.province;
            request.PositionInfo.District = CityStore.address;
            request.PositionInfo.Province = CityStore.street;
            request.PositionInfo.Street = CityStore.phone;

            // AdLoadCallback later calls replaceAd, which clears the requesting flag and
            // unregisters the receiver.
            AdLoadCallback callback = new AdLoadCallback(this);
            Log.d("LockScreenAdservice", "Ready to potst:" + request.Adid);
            new DataRequest<GetAdResponse>(GetAdResponse.class, callback).execute(request);
        } else {
            Log.d("LockScreenAdservice", "isrequestAding！");
        }
    }

    /**
     * 向广播接收器发送消息
     */
    public void notifyAdLoaded() {
        // Carries no extras; resetAd calls this once the ad has image bytes.
        Intent intent = new Intent("AdLoaded");
        this.host.getContext().sendBroadcast(intent);
    }
}
