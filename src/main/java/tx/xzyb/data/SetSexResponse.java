/*
 * Status response carrying a UserInfo with the inherited status fields.
 */
package tx.xzyb.data;

public class SetSexResponse extends StatusResponseBase{
	public UserInfo UserInfo;
}
