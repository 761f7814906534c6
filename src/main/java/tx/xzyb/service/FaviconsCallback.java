/*
 * Delivers a favicon list with its count, or the loading exception.
 */
package tx.xzyb.service;

import java.util.List;

import tx.xzyb.data.Favicon;

public interface FaviconsCallback {
	void onFaviconsLoaded(List<Favicon> favicons,int count);
	void onError(Exception e);
}
