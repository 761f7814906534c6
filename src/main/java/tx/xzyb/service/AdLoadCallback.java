/*
 * Handles the reply to LockScreenAdManager's ad request. A successful reply replaces the current
 * ad and, when user info is present, saves the user and their chosen city. handleError calls
 * replaceAd with null to release the request lock, and clears the session on a session key error.
 */
package tx.xzyb.service;

import android.util.Log;

import tx.android.city.CityStore;
import app.xzyb.AppStore;
import app.xzyb.ResultCallback;
import tx.xzyb.data.CommException;
import tx.xzyb.data.GetAdResponse;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.StatusResponseBase;

class AdLoadCallback implements ResultCallback {
    final LockScreenAdManager owner;

    public AdLoadCallback(LockScreenAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void handleError(Exception error) {
        error.printStackTrace();
        Log.d("LockScreenAdservice", "GetAdProxy:error" + error.getMessage());
        owner.replaceAd(null);
        if ((error instanceof CommException)
                && (((CommException) error).CommStatusCode == ResponseBase.SessionkeyError)) {
            AppStore.clearSession();
        }
    }

    @Override
    public void handleResult(Object obj) throws Exception {
        if (obj instanceof GetAdResponse) {
            GetAdResponse response = (GetAdResponse) obj;
            // Both the communication and the business status must be success; either one failing
            // is thrown as a CommException.
            if ((response.CommStatusCode != ResponseBase.Success)
                    || (response.BusStatusCode != StatusResponseBase.Success)) {
                throw new CommException(response);
            }
            this.owner.replaceAd(response.Advertisement);

            // User info is optional in the reply; without it the stored user and city stay
            // unchanged.
            if (response.UserInfo != null) {
                AppStore.saveUser(response.UserInfo);
                CityStore.setChooseCity(response.UserInfo.Callerloc);
            }
        } else {
            throw new Exception("获取广告失败");
        }
    }
}
