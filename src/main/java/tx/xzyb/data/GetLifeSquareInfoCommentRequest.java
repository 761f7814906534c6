/*
 * Paged request keyed by an integer LifeSquareInfoId.
 */
package tx.xzyb.data;

public class GetLifeSquareInfoCommentRequest extends PageRequestBase
{
	public int LifeSquareInfoId;
}
