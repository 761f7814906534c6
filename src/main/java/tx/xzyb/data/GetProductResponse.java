/*
 * Response wrapping a single Product with the inherited status fields.
 */
package tx.xzyb.data;

public class GetProductResponse extends ResponseBase
{
	public Product Product;
}
