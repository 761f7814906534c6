/*
 * Handles the reply to LockScreenAdManager's by-id request. A returned ad is restored with its
 * locally saved action flags, and an empty reply falls back to a fresh ad request. handleError
 * releases the request lock, and clears the session when the server reports a session key error.
 */
package tx.xzyb.service;

import android.util.Log;

import app.xzyb.AppStore;
import app.xzyb.ResultCallback;
import tx.xzyb.data.CommException;
import tx.xzyb.data.GetAdByIdResponse;
import tx.xzyb.data.ResponseBase;

class AdLoadByIdCallback implements ResultCallback {
    final LockScreenAdManager owner;

    public AdLoadByIdCallback(LockScreenAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void handleError(Exception error) {
        Log.d("LockScreenAdservice", "GetAdByIdProxy:error" + error.getMessage());
        owner.restoreAd(null);
        if ((error instanceof CommException)
                && (((CommException) error).CommStatusCode == ResponseBase.SessionkeyError)) {
            AppStore.clearSession();
        }
    }

    @Override
    public void handleResult(Object obj) throws Exception {
        if (obj instanceof GetAdByIdResponse) {
            GetAdByIdResponse response = (GetAdByIdResponse) obj;
            if (response.CommStatusCode != ResponseBase.Success) {
                throw new CommException(response);
            }
            if (response.AdInfo != null) {
                this.owner.restoreAd(response.AdInfo);
            } else {
                // Cleared by hand because requestAdById set it, and requestAd would otherwise skip
                // the call.
                LockScreenAdManager.requesting = false;
                this.owner.requestAd();
            }
        } else {
            throw new Exception("获取广告ById失败");
        }
    }
}
