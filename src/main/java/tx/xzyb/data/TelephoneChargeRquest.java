/*
 * Request adding a PhoneNo string to the fields of ExChangeRequest.
 */
package tx.xzyb.data;

public class TelephoneChargeRquest extends ExChangeRequest {
	public String PhoneNo;
}
