/*
 * Comment with a java.util.Date time, nickname, id, text and integer type.
 */
package tx.xzyb.data;

import java.util.Date;

public class ProductComment
{
	public Date CommentDateTime;
	public String Nickname;
	public int CommentId;
	public String Content;
	public int CommentType;
}
