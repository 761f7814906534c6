/*
 * Serializable comment with author, text, a java.util.Date timestamp and an integer id.
 */
package tx.xzyb.data;

import java.io.Serializable;
import java.util.Date;

public class LifeSquareInfoComment implements Serializable
{
	public String CommentsHuman;
	public String Content;
	public Date CommentDateTime;
	public int CommentId;
}
