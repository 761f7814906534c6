/*
 * Extends StatusResponseBase and adds a single String Code field.
 */
package tx.xzyb.data;

public class GetDiscountCardConsumerCodeResponse extends StatusResponseBase
{
	public String Code;
}
