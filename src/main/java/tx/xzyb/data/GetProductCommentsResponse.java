/*
 * Response pairing an integer Count with a list of ProductComment entries.
 */
package tx.xzyb.data;

import java.util.List;

public class GetProductCommentsResponse extends ResponseBase
{
	public int Count;
	public List<ProductComment> ProductComments;
}
