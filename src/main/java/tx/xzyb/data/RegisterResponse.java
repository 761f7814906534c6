/*
 * Status response carrying a SessionKey and UserInfo, the same fields as LoginResponse.
 */
package tx.xzyb.data;

public class RegisterResponse extends StatusResponseBase
{
	public String SessionKey;
	public UserInfo UserInfo;
}
