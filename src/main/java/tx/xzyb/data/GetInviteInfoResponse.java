/*
 * Response with a String InviteId plus integer invite count, score and rank.
 */
package tx.xzyb.data;

public class GetInviteInfoResponse extends ResponseBase
{
	public String InviteId;
	public int InviteCount;
	public int InviteScore;
	public int InviteRank;
}
