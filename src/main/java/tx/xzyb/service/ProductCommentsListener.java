/*
 * Receives the full product comments response, or an error.
 */
package tx.xzyb.service;

import tx.xzyb.data.GetProductCommentsResponse;

public interface ProductCommentsListener
{
  public void onComments(GetProductCommentsResponse commentsResponse);
  public void onError(Exception ex);
}
