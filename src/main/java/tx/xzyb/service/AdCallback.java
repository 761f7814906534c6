/*
 * Delivers one loaded Ad, or the exception that stopped loading it.
 */
package tx.xzyb.service;

import tx.xzyb.data.Ad;

public interface AdCallback {
	void onAdLoaded(Ad ad);
	void onError(Exception e);
}
