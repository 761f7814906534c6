/*
 * Receives the result of a password change from SetPasswordCallback.
 */
package tx.xzyb.service;

public interface SetPasswordListener
{

  public void onError(Exception error);

  public void onPasswordSet();

}
