/*
 * Response pairing an integer Count with a list of Share entries.
 */
package tx.xzyb.data;

import java.util.List;

public class GetSharesResponse extends ResponseBase
{
	public int Count;
	public List<Share> Shares;
}
