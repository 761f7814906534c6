/*
 * Response wrapping a single UserInfo alongside the inherited status fields.
 */
package tx.xzyb.data;

public class GetUserInfoResponse extends ResponseBase
{
	public UserInfo UserInfo;
}
