/*
 * Paged query by category id, city, area and BigDecimal longitude and latitude.
 */
package tx.xzyb.data;

import java.math.BigDecimal;

public class GetLifeSquareInfoRequest extends PageRequestBase
{
	public int CategoryId;
	public String City;
	public String Area;
	public BigDecimal Longitude;
	public BigDecimal Latitude;
}
