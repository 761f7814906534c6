/*
 * Signals that history input was removed, or reports the error.
 */
package tx.xzyb.service;

public interface RemoveHistoryListener
{
  public void onRemoved();
  public void onError(Exception ex);
}
