/*
 * Request carrying Content and an integer CommentType for one ProductId.
 */
package tx.xzyb.data;

public class ProductCommentRequest extends RequestBase
{
	public int ProductId;
	public int CommentType;
	public String Content;
}
