/*
 * Status response carrying a UserInfo.
 */
package tx.xzyb.data;

public class SetBirthdayAndSexResponse extends StatusResponseBase
{
	public UserInfo UserInfo;
}
