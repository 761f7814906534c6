/*
 * On a scroll-stop broadcast, loads or resets a DiscountCardItem's product image depending on
 * whether the item lies near the reported scroll position.
 */
package tx.exchange.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DiscountCardScrollStopReceiver extends BroadcastReceiver {

	final DiscountCardItem cardItem;

	DiscountCardScrollStopReceiver(DiscountCardItem cardItem) {
		this.cardItem = cardItem;
	}

	@Override
	public void onReceive(Context context, Intent it) {
		// A null action, missing extra or bad number lands in the catch and is only printed.
		try {
			if (it.getAction().equals(
					"xzyb.DiscountCardPageView.ScrollStop")) {
				double y = Double.parseDouble(it.getStringExtra("Y"));
				int height = Integer.parseInt(it.getStringExtra("height"));
				if (cardItem.getProductImage() != null) {
					int top = cardItem.top;
					// 条目位于滚动位置附近时激活图片，否则停用
					if (y - height * 2 <= top && y + height * 3 >= top) {
						cardItem.getProductImage().load();
					} else {
						cardItem.getProductImage().reset();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
