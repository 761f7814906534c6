/*
 * Request identifying one discount card by its integer DiscountCardId.
 */
package tx.xzyb.data;

public class GetDiscountCardConsumerCodeRequest extends RequestBase
{
	public int DiscountCardId;
}
