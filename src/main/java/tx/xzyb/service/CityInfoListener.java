package tx.xzyb.service;

import tx.xzyb.data.GetCityInfoResponse;

/**
 * Receives the areas of a city, or the failure.
 */
public interface CityInfoListener {
	/**
	 * Called only when the reply's CommStatusCode is Success.
	 */
	void onCityInfo(GetCityInfoResponse cityInfo);
	void onError(Exception e);
}
