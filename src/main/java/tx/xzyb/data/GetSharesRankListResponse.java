/*
 * Same shape as GetSharesResponse: an integer Count and a list of Share entries.
 */
package tx.xzyb.data;

import java.util.List;

public class GetSharesRankListResponse extends ResponseBase
{
	public int Count;
	public List<Share> Shares;
}
