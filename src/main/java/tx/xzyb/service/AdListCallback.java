/*
 * Delivers an ad list with count, phones and shares, or the error.
 */
package tx.xzyb.service;

import java.util.List;

import tx.xzyb.data.Ad;

public interface AdListCallback {
	void onAdsLoaded(List<Ad> ads,int count,List<String> phones,List<String> shares);
	void onError(Exception e);
}
