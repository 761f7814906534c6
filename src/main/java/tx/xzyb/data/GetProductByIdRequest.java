/*
 * Request selecting one product by its integer ProductId.
 */
package tx.xzyb.data;

public class GetProductByIdRequest extends RequestBase
{
	public int ProductId;
	
}
