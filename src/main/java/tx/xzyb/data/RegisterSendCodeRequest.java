/*
 * Request carrying a single UserName string beyond the RequestBase fields.
 */
package tx.xzyb.data;

public class RegisterSendCodeRequest extends RequestBase
{
	public String UserName;
}
