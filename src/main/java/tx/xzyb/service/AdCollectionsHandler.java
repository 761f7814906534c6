/*
 * Relays an advertisement-collection reply to an AdListCallback, first hiding the loading
 * indicator through the owner's service on both the error path and the result path.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.CommException;
import tx.xzyb.data.GetAdvertisementCollectionsResponse;
import tx.xzyb.data.ResponseBase;

class AdCollectionsHandler implements ResultCallback {
    AdListCallback callback;
    final AdApi owner;

    public AdCollectionsHandler(AdApi owner, AdListCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void handleError(Exception exp) {
        owner.service.hideLoading();
        callback.onError(exp);
    }

    @Override
    public void handleResult(Object resp) throws CommException {
        owner.service.hideLoading();
        if (resp instanceof GetAdvertisementCollectionsResponse) {
            GetAdvertisementCollectionsResponse response = (GetAdvertisementCollectionsResponse) resp;
            // Only a successful communication status reaches onAdsLoaded, which gets the ads, the
            // total count, the areas and the business centres; a failure is thrown as
            // CommException, and replies of other types are dropped.
            if (response.CommStatusCode != ResponseBase.Success) {
                throw new CommException(response);
            } else {
                // notify caller
                callback.onAdsLoaded(response.Advertisements, response.Count, response.Areas, response.BussCenters);
            }
        }
    }
}
