/*
 * Request to add the ad with the given AdId to the user's collection.
 */
package tx.xzyb.data;

public class CollectAdvertisementRequest extends RequestBase {
	/**
	 * 广告ID
	 */
	public int AdId;
}
