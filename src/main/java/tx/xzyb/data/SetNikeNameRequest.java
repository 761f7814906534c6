/*
 * Request body adding one NikeName string to the RequestBase fields.
 */
package tx.xzyb.data;

public class SetNikeNameRequest extends RequestBase{
	public String NikeName;

}
