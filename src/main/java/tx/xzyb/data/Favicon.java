/*
 * A collected ad: its id, title, image, collection count, time and record id.
 */
package tx.xzyb.data;

import java.util.Date;

public class Favicon {

	public int Adid;

	public String Title;

	public String ImagePath;

	public int FaviconCount;
	
	public Date FaviconData;
	
	public int FaviconId;
	
	
}
