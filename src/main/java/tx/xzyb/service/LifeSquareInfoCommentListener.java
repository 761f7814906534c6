/*
 * Receives a loaded page of comments as the full response, or an error.
 */
package tx.xzyb.service;

import tx.xzyb.data.GetLifeSquareInfoCommentResponse;

public interface LifeSquareInfoCommentListener
{
  public void onComments(GetLifeSquareInfoCommentResponse commentsResponse);
  public void onError(Exception ex);
}
