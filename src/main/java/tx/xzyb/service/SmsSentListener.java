/*
 * Signals that the exchange SMS was sent, or reports the error.
 */
package tx.xzyb.service;

public interface SmsSentListener
{
  public void onPosted();
  public void onError(Exception ex);
}
