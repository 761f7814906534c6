/*
 * Receives a weather summary string on success, or the exception on failure.
 */
package tx.xzyb.service;

public interface WeatherCallback {
	void onSuccess(String info);
	void onError(Exception e);
}
