/*
 * Reports whether a remove-messages request succeeded to a RemoveMessagesListener. It hides the
 * host's loading indicator first on both paths.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.BussException;
import tx.xzyb.data.RemoveMessageResponse;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.StatusResponseBase;

class RemoveMessagesCallback implements ResultCallback {

    final MessageService owner;

    RemoveMessagesListener listener;

    public RemoveMessagesCallback(MessageService owner, RemoveMessagesListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void handleError(Exception error) {
        owner.host.hideLoading();
        this.listener.onError(error);
    }

    @Override
    public void handleResult(Object obj) throws BussException {
        owner.host.hideLoading();

        // Other result types produce no listener call.
        if (obj instanceof RemoveMessageResponse) {
            RemoveMessageResponse response = (RemoveMessageResponse) obj;
            // Unlike the other message callbacks, this one also checks the business status; a
            // BussException is thrown when either status is not success.
            if (response.CommStatusCode != ResponseBase.Success||response.BusStatusCode!=StatusResponseBase.Success) {
                throw new BussException(response);
            }
            this.listener.onRemoved();
        }
    }
}
