/*
 * Broadcast receiver bound to a ProductItem whose onReceive does nothing with any intent.
 */
package tx.exchange.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ProductItemReceiver extends BroadcastReceiver {

	ProductItemReceiver(ProductItem outer) {
		item = outer;
	}

	final ProductItem item;

	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
