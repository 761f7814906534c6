/*
 * Signals that an ad share succeeded, or passes the failure's exception.
 */
package tx.xzyb.service;

public interface ShareAdCallback {
	void onShared();
	void onError(Exception e);
}
