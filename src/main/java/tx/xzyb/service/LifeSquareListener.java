/*
 * Receives a loaded life-square page or the error that stopped it.
 */
package tx.xzyb.service;

import tx.xzyb.data.GetLifeSquareInfoResponse;

public interface LifeSquareListener {
    public void onLoaded(GetLifeSquareInfoResponse response);
    public void onError(Exception ex);
}
