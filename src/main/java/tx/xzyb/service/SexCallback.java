/*
 * Reports the sex value that was set, or the failure's exception.
 */
package tx.xzyb.service;

public interface SexCallback {
	void onSexSet(int sex);
	void onError(Exception e);
}
