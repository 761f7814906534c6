/*
 * Item with an integer SpecialType, an integer Score and a Name.
 */
package tx.xzyb.data;

public class ScoreItem
{
	public int SpecialType;
	public int Score;
	public String Name;
}
