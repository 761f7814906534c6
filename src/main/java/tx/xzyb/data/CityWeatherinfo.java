/*
 * Wrapper that holds one Weatherinfo under the field weatherinfo.
 */
package tx.xzyb.data;

public class CityWeatherinfo {

	public Weatherinfo weatherinfo;
	
}
