/*
 * Status response carrying a UserInfo next to the business status code.
 */
package tx.xzyb.data;

public class SetEmailResponse extends StatusResponseBase{
	public UserInfo UserInfo;
}
