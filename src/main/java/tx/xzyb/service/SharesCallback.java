/*
 * Delivers a share list with its count, or the loading exception.
 */
package tx.xzyb.service;

import java.util.List;

import tx.xzyb.data.Share;

public interface SharesCallback {
	void onSharesLoaded(List<Share> shares,int count);
	void onError(Exception e);
}
