/*
 * Status response carrying a UserInfo next to the business status message.
 */
package tx.xzyb.data;

public class SetIncomeResponse extends StatusResponseBase{
	public UserInfo UserInfo;
}
