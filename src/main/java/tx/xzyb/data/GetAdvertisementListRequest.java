/*
 * Paged ad query adding city, area and business-center filters, a category id and name, BigDecimal
 * coordinates, ordering strings and a NeedAreaBussList flag.
 */
package tx.xzyb.data;

import java.math.BigDecimal;

public class GetAdvertisementListRequest extends PageRequestBase
{
	public String City;
	public String Area;
	public String BussCenter;
	public int CategoryId;
	public BigDecimal Longitude;
	public BigDecimal Latitude;
	public String Category;
	public String OrderBy;
	public String OrderType;
	public boolean NeedAreaBussList;
}
