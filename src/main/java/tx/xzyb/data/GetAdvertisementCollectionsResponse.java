/*
 * Response carrying a Count, lists of area and business-center names as strings, and a list of Ad
 * entries.
 */
package tx.xzyb.data;

import java.util.List;

public class GetAdvertisementCollectionsResponse extends ResponseBase
{
	public int Count;
	public List<String> Areas;
	public List<String> BussCenters;
	public List<Ad> Advertisements;
}
