/*
 * Receives completion or failure of removing a set of messages.
 */
package tx.xzyb.service;

public interface RemoveMessagesListener {
    public void onRemoved();
    public void onError(Exception ex);
}
