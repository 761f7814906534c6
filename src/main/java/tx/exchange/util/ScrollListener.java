/*
 * Callback that receives the latest vertical scroll offset read by ScrollPollHandler.
 */
package tx.exchange.util;

public interface ScrollListener {
	void onScroll(int y);
}
