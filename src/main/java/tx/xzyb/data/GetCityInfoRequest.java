/*
 * Request naming a City, plus the inherited VersionCode and Sessionkey.
 */
package tx.xzyb.data;

public class GetCityInfoRequest extends RequestBase
{
	public String City;
}
