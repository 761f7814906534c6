/*
 * Status response carrying one ad and the user's info.
 */
package tx.xzyb.data;

public class GetAdResponse extends StatusResponseBase {

	public Ad Advertisement;

	/**
	 * 用户信息
	 */
	public UserInfo UserInfo;

}
