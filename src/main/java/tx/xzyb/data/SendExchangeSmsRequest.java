/*
 * Request carrying one integer ProductId beyond the RequestBase fields.
 */
package tx.xzyb.data;

public class SendExchangeSmsRequest extends RequestBase
{
	public int ProductId;
}
