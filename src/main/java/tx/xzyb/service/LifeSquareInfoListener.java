/*
 * Receives the full response for one item loaded by id, or an error.
 */
package tx.xzyb.service;

import tx.xzyb.data.GetLifeSquareInfoByIdResponse;

public interface LifeSquareInfoListener
{
  public void onInfo(GetLifeSquareInfoByIdResponse infoResponse);
  public void onError(Exception ex);
}
