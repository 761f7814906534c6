/*
 * Receives the full response after a comment is posted, or an error.
 */
package tx.xzyb.service;

import tx.xzyb.data.LifeSquareCommentResponse;

public interface LifeSquareCommentListener
{
  public void onComment(LifeSquareCommentResponse commentResponse);
  public void onError(Exception ex);
}
