/*
 * Category query filtered by city, area, business center and BigDecimal longitude and latitude.
 */
package tx.xzyb.data;

import java.math.BigDecimal;

public class GetCategorysRequest extends RequestBase
{
	public String City;
	public String Area;
	public String BussCenter;
	public BigDecimal Longitude;
	public BigDecimal Latitude;
}
