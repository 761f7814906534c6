/*
 * Finishes a registration-code send: it hides the loading indicator, then on success runs the
 * sender's handleSendCodeResponse hook and passes the whole reply to the callback.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.BussException;
import tx.xzyb.data.RegisterSendCodeResponse;

class RegisterCodeHandler implements ResultCallback {
    final RegisterCodeSender sender;
    RegisterCodeCallback callback;

    public RegisterCodeHandler(RegisterCodeSender sender, RegisterCodeCallback callback) {
        this.sender = sender;
        this.callback = callback;
    }

    @Override
    public void handleError(Exception exp) {
        sender.activity.hideLoading();
        callback.onError(exp);
    }

    @Override
    public void handleResult(Object resp) throws BussException {
        sender.activity.hideLoading();
        if (resp instanceof RegisterSendCodeResponse) {
            RegisterSendCodeResponse response = (RegisterSendCodeResponse) resp;
            // Only the business status is checked here; a mismatch throws BussException, and
            // neither the hook nor the callback runs.
            if (response.BusStatusCode != RegisterSendCodeResponse.Success) {
                throw new BussException(response);
            } else {
                sender.handleSendCodeResponse(response);
                callback.onSuccess(response);
            }
        }
    }
}
