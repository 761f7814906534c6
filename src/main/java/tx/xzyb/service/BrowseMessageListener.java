/*
 * Receives the success or failure of marking one message browsed.
 */
package tx.xzyb.service;

public interface BrowseMessageListener {
    public void onBrowsed();
    public void onError(Exception ex);
}
