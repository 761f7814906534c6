/*
 * Request body adding one integer AdId to the RequestBase fields.
 */
package tx.xzyb.data;

public class ShareAdvertisementRequest extends RequestBase{
	
	public int AdId;
	
}
