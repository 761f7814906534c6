/*
 * Callback contract that delivers a single string result to the caller.
 */
package tx.exchange.util;

public interface StringCallback {
	void onResult(String result); 
}
