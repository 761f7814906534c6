/*
 * Request body adding a single Birthday date to the RequestBase fields.
 */
package tx.xzyb.data;

import java.util.Date;

public class SetBirthdayRequest extends RequestBase{
	public Date Birthday;
}
