/*
 * Delivers a life-square info reply to the fetcher's own hook and then to the LifeSquareListener.
 * It hides the host's loading indicator first, whether the request succeeded or failed.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.CommException;
import tx.xzyb.data.GetLifeSquareInfoResponse;
import tx.xzyb.data.ResponseBase;

class LifeSquareCallback implements ResultCallback {

    final LifeSquareFetcher owner;

    LifeSquareListener listener;

    public LifeSquareCallback(LifeSquareFetcher owner, LifeSquareListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void handleError(Exception error) {
        owner.host.hideLoading();
        this.listener.onError(error);
    }

    @Override
    public void handleResult(Object obj) throws CommException {
        owner.host.hideLoading();

        // Only a successful reply of the expected type reaches the listener; a bad status is
        // thrown, and other types get no callback.
        if (obj instanceof GetLifeSquareInfoResponse) {
            GetLifeSquareInfoResponse response = (GetLifeSquareInfoResponse) obj;
            if (response.CommStatusCode != ResponseBase.Success) {
                throw new CommException(response);
            }
            owner.onLifeSquareInfoLoaded(response);
            this.listener.onLoaded(response);
        }
    }
}
