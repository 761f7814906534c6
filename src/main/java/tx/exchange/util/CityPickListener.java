/*
 * Callback that receives the picked city's index letter and its name.
 */
package tx.exchange.util;

public interface CityPickListener
{
	public abstract void onCityPicked(String letter, String cityName);
}
