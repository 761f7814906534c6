/*
 * Serializable table of eight integer score fields, each starting at 500, with a fixed
 * serialVersionUID.
 */
package tx.xzyb.data;

import java.io.Serializable;

public class Scores implements Serializable
{
	private static final long serialVersionUID = -6916559898622147851L;
	/**
	 * These defaults apply only to new instances; any field can be reassigned, since none is
	 * final.
	 */
	public int SetNikeName = 500;
	public int SetSex = 500;
	public int SetBirthday = 500;
	public int SetDegree = 500;
	public int SetIncome = 500;
	public int SetWeibo = 500;
	public int SetTags = 500;
	public int SetEmail = 500;
}
