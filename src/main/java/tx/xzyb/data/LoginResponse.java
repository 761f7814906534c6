/*
 * Status response carrying a SessionKey and UserInfo, made Serializable with a fixed
 * serialVersionUID.
 */
package tx.xzyb.data;

import java.io.Serializable;

public class LoginResponse extends StatusResponseBase implements Serializable
{
	private static final long serialVersionUID = 777571685828254050L;
	public String SessionKey;
	public UserInfo UserInfo;
}
