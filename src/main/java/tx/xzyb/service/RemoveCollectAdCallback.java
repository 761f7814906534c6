/*
 * Receives the removal reply on success, or the failure.
 */
package tx.xzyb.service;

import tx.xzyb.data.RemoveCollectAdResponse;

public interface RemoveCollectAdCallback {
    void onSuccess(RemoveCollectAdResponse response);

    void onError(Exception exp);
}
