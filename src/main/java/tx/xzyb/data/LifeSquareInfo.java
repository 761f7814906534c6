/*
 * Serializable record for one entry, with text details, float coordinates, nested product,
 * discount-card, comment and NameValue lists, and integer type, distance and id.
 */
package tx.xzyb.data;

import java.io.Serializable;
import java.util.List;

public class LifeSquareInfo implements Serializable
{
	public String ShopName;
	public String Title;
	public String Description;
	public String Address;
	public String Tel;
	public String AverageSpend;
	/**
	 * Coordinates here are float, while the request classes use BigDecimal values.
	 */
	public float Latitude;
	public float Longitude;
	public String FaceImagePath;	
	public List<Product> WaresInfos;
	public List<DiscountCard> DiscountCards;
	public List<LifeSquareInfoComment> LifeSquareInfoComments;
	public List<NameValue> Extras;
	public int InfoType;
	public int Distance;
	public int LifeSquareInfoId;
}
