/*
 * Response listing ScoreItem entries together with an integer ScoreCount.
 */
package tx.xzyb.data;

import java.util.List;

public class GetScoreItemsResponse extends ResponseBase
{
	public List<ScoreItem> Items;
	public int ScoreCount;
}
