/*
 * Receives the result of a password-recovery request from FindBackPasswordCallback.
 */
package tx.xzyb.service;

public interface FindBackPasswordListener
{

  public void onError(Exception error);

  public void onPosted();
}
