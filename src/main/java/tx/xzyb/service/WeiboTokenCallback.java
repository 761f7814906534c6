/*
 * Reports the uid and token pair that was set, or the failure's exception.
 */
package tx.xzyb.service;

public interface WeiboTokenCallback {
	void onWeiboTokenSet(String uid, String token);
	void onError(Exception e);
}
