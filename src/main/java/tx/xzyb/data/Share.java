/*
 * Plain record of an ad id with its image path, title, share count and date.
 */
package tx.xzyb.data;

import java.util.Date;

public class Share {
	public String ImagePath;
	public String Title;
	public int AdShareCount;
	
	//广告ID 唯一编号
	public int Adid;
	
	public Date ShareData;
}
