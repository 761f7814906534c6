/*
 * Request carrying a LifeSquareInfoId and the comment Content text.
 */
package tx.xzyb.data;

public class LifeSquareCommentRequest extends RequestBase
{
	public int LifeSquareInfoId;
	public String Content;
}
