/*
 * Receives the update status computed after initialization, or the initialization error.
 */
package tx.xzyb.service;

public interface InitListener {

	public void onStatus(int status);
	public void onInitError(Exception ex);
}
