/*
 * Response pairing an integer Count with a list of Product entries.
 */
package tx.xzyb.data;

import java.util.List;

public class GetProductsResponse extends ResponseBase
{
	public int Count;
	public List<Product> Products;
}
