/*
 * Status response that carries a UserInfo alongside BusStatusCode and BusStatusMessage.
 */
package tx.xzyb.data;

public class SetBirthdayResponse extends StatusResponseBase{
	public UserInfo UserInfo;
}
