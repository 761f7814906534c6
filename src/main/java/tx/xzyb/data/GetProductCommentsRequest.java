/*
 * Paged request for product comments keyed by an integer ProductId.
 */
package tx.xzyb.data;

public class GetProductCommentsRequest extends PageRequestBase
{
	public int ProductId;
}
