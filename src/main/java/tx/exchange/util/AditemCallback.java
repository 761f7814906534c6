/*
 * Callback contract that hands the chosen Aditem to its registered receiver.
 */
package tx.exchange.util;

public interface AditemCallback {
	void onSelected(Aditem aditem);
}
