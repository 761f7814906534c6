/*
 * Paged discount-card query with a City and BigDecimal longitude and latitude.
 */
package tx.xzyb.data;

import java.math.BigDecimal;

public class GetDiscountCardRequest extends PageRequestBase
{
	public String City;
	public BigDecimal Longitude;
	public BigDecimal Latitude;
}
