/*
 * Serializable version record whose fields start at 0 or empty strings, so a new instance has no
 * null text fields.
 */
package tx.xzyb.data;

import java.io.Serializable;

public class LastVersion implements Serializable
{

	/**
	 * A fixed serialVersionUID keeps stored instances readable after compatible edits to the
	 * class.
	 */
	private static final long serialVersionUID =  -2490937823281782037L;
	public int VersionCode = 0;
	public String VersionName = "";
	public String DownUrl = "";
	public String Descrption = "";
	public String Title = "";
	public int LastCompatibleVersionCode = 0;
	


}
