/*
 * Paged request for collected ads, with search text, category, city, area, business center,
 * BigDecimal coordinates and a data type.
 */
package tx.xzyb.data;

import java.math.BigDecimal;

public class GetAdvertisementCollectionsRequest extends PageRequestBase {

	public String SearchComment;

	public String Category;

	public String City;

	public String Area;

	public String BussCenter;

	public BigDecimal Latitude;

	public BigDecimal Longitude;

	public int DataType;
}
