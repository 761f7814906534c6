/*
 * Response pairing an integer Count with a list of ExchangeUser entries.
 */
package tx.xzyb.data;

import java.util.List;

public class GetExchangeRankListResponse extends ResponseBase
{
	public int Count;
	public List<ExchangeUser> Users;
}
