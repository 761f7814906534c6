/*
 * Registration fields on top of the inherited VersionCode and Sessionkey; IsNews is an int, while
 * Channel and ReferrerId are strings.
 */
package tx.xzyb.data;

public class RegisterRequest extends RequestBase
{
	public String Tel;
	public String ValidCode;
	public String Password;
	public int IsNews;
	public String PhoneUnique;
	public String SetModel;
	public String SetVersion;
	public String SetType;
	public String Channel;
	public String ReferrerId;
}
