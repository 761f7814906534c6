package tx.xzyb.data;

/**
 * Activity entry as returned by the server.
 */
public class Activity {

	/**
	 * ID
	 */
	public int Id;

	/**
	 * 活动名称
	 */
	public String Name;
	
	/**
	 * 活动至类型
	 */
	public String Type;

	/**
	 * 活动图片
	 */
	public String ImagePath;
}
