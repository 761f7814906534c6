/*
 * Turns the reply to a fetch-ad-by-id request into AdCallback calls. It hides the owner service's
 * loading indicator first on every path.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.CommException;
import tx.xzyb.data.GetAdByIdResponse;
import tx.xzyb.data.ResponseBase;

class AdByIdCallback implements ResultCallback {
    final AdApi owner;
    AdCallback listener;

    public AdByIdCallback(AdApi owner, AdCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void handleError(Exception error) {
        owner.service.hideLoading();
        this.listener.onError(error);
    }

    @Override
    public void handleResult(Object obj) throws Exception {
        owner.service.hideLoading();

        // A non-success status code, or a result of any other type, is thrown to the caller
        // instead of reaching the listener's success method.
        if (obj instanceof GetAdByIdResponse) {
            GetAdByIdResponse response = (GetAdByIdResponse) obj;
            if (response.CommStatusCode != ResponseBase.Success) {
                throw new CommException(response);
            }
            this.listener.onAdLoaded(response.AdInfo);
        } else {
            throw new Exception("促销信息不存在");
        }
    }
}
