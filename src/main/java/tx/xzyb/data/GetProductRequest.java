/*
 * Request carrying only a City beyond the inherited RequestBase fields.
 */
package tx.xzyb.data;

public class GetProductRequest extends RequestBase
{
	public String City;
}
