/*
 * A list of ads with a count, plus lists of area names, business-center names and ad categories.
 */
package tx.xzyb.data;

import java.util.List;

/**
 * 按条件获取广告
 * 
 */
public class GetAdListResponse extends ResponseBase {

	/**
	 * 所有广告
	 */
	public List<Ad> Advertisements;
	
	public int Count;
	
	public List<String> Areas;
	
	public List<String> BussCenters;
	
	public List<AdCategory> AdCategorys;
}
