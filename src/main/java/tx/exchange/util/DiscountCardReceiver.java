/*
 * Broadcast receiver bound to a DiscountCardItem; its onReceive does nothing with any intent.
 */
package tx.exchange.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DiscountCardReceiver extends BroadcastReceiver {
	final DiscountCardItem cardItem;

	DiscountCardReceiver(DiscountCardItem cardItem) {
		this.cardItem = cardItem;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
