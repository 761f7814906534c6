/*
 * Request body adding one Email string to the RequestBase fields.
 */
package tx.xzyb.data;

public class SetEmailRequest extends RequestBase{
	public String Email;
}
