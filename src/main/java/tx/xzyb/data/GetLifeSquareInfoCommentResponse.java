/*
 * Response pairing an integer Count with a list of LifeSquareInfoComment entries.
 */
package tx.xzyb.data;

import java.util.List;

public class GetLifeSquareInfoCommentResponse extends ResponseBase
{
	public int Count;
	public List<LifeSquareInfoComment> LifeSquareInfoComments;
}
