/*
 * Status response carrying a UserInfo with BusStatusCode and BusStatusMessage.
 */
package tx.xzyb.data;

public class SetWeiboTokenResponse extends StatusResponseBase{
	public UserInfo UserInfo;
}
