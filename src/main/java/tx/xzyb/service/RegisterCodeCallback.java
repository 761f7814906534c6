/*
 * Receives the full send-code reply on success, or the failure.
 */
package tx.xzyb.service;

import tx.xzyb.data.RegisterSendCodeResponse;

public interface RegisterCodeCallback {
    void onSuccess(RegisterSendCodeResponse response);

    void onError(Exception exp);
}
