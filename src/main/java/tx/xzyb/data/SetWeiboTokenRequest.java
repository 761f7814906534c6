/*
 * Request body with five token strings, and ExpirDate is held as text rather than a Date.
 */
package tx.xzyb.data;

public class SetWeiboTokenRequest extends RequestBase{
	public String WeiboType;
	
	public String OpenId;
	
	public String AccessToken;
	
	public String ExpirDate;
	
	public String RefreshToken;
}
