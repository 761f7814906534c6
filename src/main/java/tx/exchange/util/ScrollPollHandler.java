/*
 * Polls a ScrollViewWidget's scroll position: each message reads getScrollY and, while the value
 * keeps changing, posts another poll 5 ms later, so polling stops once two reads match.
 */
package tx.exchange.util;

import android.os.Handler;
import android.os.Message;

class ScrollPollHandler extends Handler {
	final ScrollViewWidget scrollView;

	ScrollPollHandler(ScrollViewWidget base) {
		scrollView = base;
	}

	public void handleMessage(Message msg) {
		try {
			int y = scrollView.getScrollY();
			if (scrollView.scrollY != y) {
				scrollView.scrollY = y;
				scrollView.scrollHandler
						.sendMessageDelayed(scrollView.scrollHandler
								.obtainMessage(), 5);
			}
			// The listener receives the offset on every poll, including the final one where
			// scrolling has stopped.
			if (scrollView.scrollListener != null)
				scrollView.scrollListener.onScroll(y);
		} catch (Exception e) {
			String mes = e.getMessage();
		}
	}
}
