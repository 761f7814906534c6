/*
 * Request body adding one Password string to the RequestBase fields.
 */
package tx.xzyb.data;

public class SetPasswordRequest extends RequestBase{
	public String Password;
}
