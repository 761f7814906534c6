/*
 * Reports the email address that was set, or the failure's exception.
 */
package tx.xzyb.service;

public interface EmailCallback {
	void onEmailSet(String email);
	void onError(Exception e);
}
