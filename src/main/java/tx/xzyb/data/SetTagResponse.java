/*
 * Status response returning a UserInfo together with BusStatusCode and its message.
 */
package tx.xzyb.data;

public class SetTagResponse extends StatusResponseBase{

	public UserInfo UserInfo;
}
