/*
 * Completes CollectAdRemover.removeCollectAd: it hides the loading indicator, and on a successful
 * reply runs the remover's handleRemoveResponse hook before passing the reply to the callback.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.CommException;
import tx.xzyb.data.RemoveCollectAdResponse;
import tx.xzyb.data.ResponseBase;

class RemoveCollectAdHandler implements ResultCallback {
    final CollectAdRemover sender;
    RemoveCollectAdCallback callback;

    public RemoveCollectAdHandler(CollectAdRemover sender, RemoveCollectAdCallback callback) {
        this.sender = sender;
        this.callback = callback;
    }

    @Override
    public void handleError(Exception exp) {
        sender.activity.hideLoading();
        callback.onError(exp);
    }

    @Override
    public void handleResult(Object resp) throws CommException {
        sender.activity.hideLoading();
        if (resp instanceof RemoveCollectAdResponse) {
            RemoveCollectAdResponse response = (RemoveCollectAdResponse) resp;
            // Only the communication status is checked; a failure throws CommException, and a
            // reply of another type causes no callback at all.
            if (response.CommStatusCode != ResponseBase.Success) {
                throw new CommException(response);
            } else {
                sender.handleRemoveResponse(response);
                callback.onSuccess(response);
            }
        }
    }
}
