/*
 * Receives the nickname that was set, or the failure.
 */
package tx.xzyb.service;

public interface NicknameCallback{
	void onSuccess(String newName);
	void onError(Exception exp);
}
