/*
 * Login request with credentials, a PhoneUnique string and three Set device strings.
 */
package tx.xzyb.data;

public class LoginRequest extends RequestBase
{
	public String UserName;
	public String Password;
	public String PhoneUnique;
	public String SetModel;
	public String SetVersion;
	public String SetType;
}
