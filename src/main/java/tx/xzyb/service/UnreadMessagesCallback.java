/*
 * Passes the unread messages from a successful reply to an UnreadMessagesListener. It hides the
 * MessageService host's loading indicator first on both success and error.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.CommException;
import tx.xzyb.data.GetUnreadMessagesResponse;
import tx.xzyb.data.ResponseBase;

class UnreadMessagesCallback implements ResultCallback {

    final MessageService owner;

    UnreadMessagesListener listener;

    public UnreadMessagesCallback(MessageService owner, UnreadMessagesListener listener) {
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

        if (obj instanceof GetUnreadMessagesResponse) {
            GetUnreadMessagesResponse response = (GetUnreadMessagesResponse) obj;
            // A non-success communication status is thrown as a CommException; results of other
            // types produce no listener call.
            if (response.CommStatusCode != ResponseBase.Success) {
                throw new CommException(response);
            }
            this.listener.onLoaded(response.Messages);
        }
    }
}
