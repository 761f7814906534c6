/*
 * Reports success, or the failing exception, of an action without result data.
 */
package tx.xzyb.service;

public interface ActionCallback {
	void onSuccess();
	void onError(Exception e);
}
