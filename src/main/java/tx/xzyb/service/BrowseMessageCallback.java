/*
 * Reports the outcome of a mark-message-as-browsed request to a BrowseMessageListener. It hides
 * the MessageService host's loading indicator first on both paths.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.CommException;
import tx.xzyb.data.MessageBrowseResponse;
import tx.xzyb.data.ResponseBase;

class BrowseMessageCallback implements ResultCallback {

    final MessageService owner;

    BrowseMessageListener listener;

    public BrowseMessageCallback(MessageService owner, BrowseMessageListener listener) {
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

        // A result of another type reaches neither listener method; a non-success status is thrown
        // instead.
        if (obj instanceof MessageBrowseResponse) {
            MessageBrowseResponse response = (MessageBrowseResponse) obj;
            if (response.CommStatusCode != ResponseBase.Success) {
                throw new CommException(response);
            }
            this.listener.onBrowsed();
        }
    }
}
