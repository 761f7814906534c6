/*
 * Receives a page of messages with a count, or an error.
 */
package tx.xzyb.service;

import java.util.List;

import tx.xzyb.data.Message;

public interface MessagesListener {
    public void onLoaded(List<Message> messages,int count);
    public void onError(Exception ex);
}
