/*
 * Forwards a resize of the item to its loader's onSelected with the item, and does nothing when
 * the item has no loader.
 */
package tx.exchange.util;

import tx.android.ui.SizeListener;

class AditemListener implements SizeListener {
	final Aditem item;

	AditemListener(Aditem item) {
		this.item = item;
	}

	@Override
	public void onResize(int w, int h) {
		if (item.getLoader() != null) {
			item.getLoader().onSelected(item);
		}
	}
}
