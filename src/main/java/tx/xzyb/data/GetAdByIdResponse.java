/*
 * Response carrying the single ad fetched by id, as AdInfo.
 */
package tx.xzyb.data;

public class GetAdByIdResponse extends ResponseBase {

	/**
	 * 广告信息
	 */
	public Ad AdInfo;
	

}
