/*
 * Paged product query adding city, ordering and filter strings, a product name and BigDecimal
 * coordinates.
 */
package tx.xzyb.data;

import java.math.BigDecimal;

public class GetProductsRequest extends PageRequestBase
{
	public String City;
	public String OrderBy;
	public String OrderType;
	public String ProductName;
	public String FilterType;
	public BigDecimal Longitude;
	public BigDecimal Latitude;
}
