/*
 * Response pairing an integer Count with a list of Exchange entries.
 */
package tx.xzyb.data;

import java.util.List;

public class GetExchangesResponse extends ResponseBase
{
	public int Count;
	public List<Exchange> Exchanges;
}
