/*
 * Receives the unread messages, or the error that stopped the fetch.
 */
package tx.xzyb.service;

import java.util.List;

import tx.xzyb.data.Message;

public interface UnreadMessagesListener {
    public void onLoaded(List<Message> messages);
    public void onError(Exception ex);
}
