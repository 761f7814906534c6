/*
 * Result of binding a phone: status, the user info and a session key.
 */
package tx.xzyb.data;

public class BindTelResponse extends StatusResponseBase {
	public UserInfo UserInfo;

	public String SessionKey;
}
