/*
 * One comment on an ad: author name, score, date text and content.
 */
package tx.xzyb.data;

public class Comment {
	public String Name;

	public int Score;

	public String Date;

	public String Content;
}
