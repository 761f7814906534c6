/*
 * Loads or resets a ProductItem's image when a scroll-stop broadcast arrives, depending on how
 * close the item's top is to the reported position.
 */
package tx.exchange.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScrollStopReceiver extends BroadcastReceiver {

	ScrollStopReceiver(ProductItem outer) {
		item = outer;
	}

	final ProductItem item;

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			if (intent.getAction().equals("xzyb.ShopPagerView.ScrollStop")) {
				double y = Double.parseDouble(intent.getStringExtra("Y"));
				int height = Integer.parseInt(intent.getStringExtra("height"));
				if (item.getProductImage() != null) {
					// 滚动停止时, 只有靠近可见区域的图片保持活动
					if (y - 2 * height <= item.top
							&& y + 3 * height >= item.top) {
						// The window runs from Y minus two heights to Y plus three heights: with
						// Y=1000 and height=200, item tops from 600 to 1600 load.
						item.getProductImage().load();
					} else {
						item.getProductImage().reset();
						
					}
				}

			}
		} catch (Exception ex) {
			// Missing or unparsable extras leave the image unchanged.
			ex.printStackTrace();
		}

	}

}
