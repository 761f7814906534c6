/*
 * Status response plus a UserInfo, the same shape as the other Set responses.
 */
package tx.xzyb.data;

public class SetDegreeResponse extends StatusResponseBase{
	public UserInfo UserInfo;
}
