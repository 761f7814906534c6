/*
 * Receives the outcome of posting a product comment: success or an exception.
 */
package tx.xzyb.service;

public interface CommentPostListener
{
  public void onPosted();
  public void onError(Exception ex);
}
