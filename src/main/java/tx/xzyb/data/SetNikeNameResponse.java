/*
 * Status response that returns a UserInfo together with the business status fields.
 */
package tx.xzyb.data;

public class SetNikeNameResponse extends StatusResponseBase{
	public UserInfo UserInfo;
}
