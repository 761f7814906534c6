/*
 * Receives the Favicon confirmed through a ConfirmDialog button.
 */
package tx.exchange.util;

import tx.xzyb.data.Favicon;

public interface FaviconCallback {
	void onFaviconSelected(Favicon favicon);
}
