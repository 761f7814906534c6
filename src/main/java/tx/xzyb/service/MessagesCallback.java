/*
 * Reports a page of messages and the reply's Count to a MessagesListener. It hides the
 * MessageService host's loading indicator first on both success and error.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.CommException;
import tx.xzyb.data.GetMessageResponse;
import tx.xzyb.data.ResponseBase;

class MessagesCallback implements ResultCallback {

    final MessageService owner;

    MessagesListener listener;

    public MessagesCallback(MessageService owner, MessagesListener listener) {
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

        // A non-success status is thrown; a result of another type reaches neither listener
        // method.
        if (obj instanceof GetMessageResponse) {
            GetMessageResponse response = (GetMessageResponse) obj;
            if (response.CommStatusCode != ResponseBase.Success) {
                throw new CommException(response);
            }
            this.listener.onLoaded(response.Messages, response.Count);
        }
    }
}
