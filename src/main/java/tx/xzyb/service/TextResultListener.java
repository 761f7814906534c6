/*
 * Delivers a text result on success, or an exception on failure.
 */
package tx.xzyb.service;

public interface TextResultListener
{
  public void onText(String text);
  public void onError(Exception ex);
}
