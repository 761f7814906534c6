/*
 * Serializable user record with a fixed serialVersionUID. The constructor gives Tags and
 * ProfileItems fresh objects and sets Sex, Income and Degree to -1, while the other fields keep
 * Java defaults (null or 0).
 */
package tx.xzyb.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UserInfo implements Serializable {

	private static final long serialVersionUID = 8167147589732162776L;

	/**
	 * Settings.getDegree and getInCome only match -1 if some list entry has Value "-1", so for a
	 * new object those lookups normally return the empty string.
	 */
	public UserInfo() {
		Tags = new ArrayList<NameValue>();
		ProfileItems = new ProfileItems();
		Sex = -1;
		Income = -1;
		Degree = -1;
	}
	public int Id;
	
	public String UserName;
	
	public String Callerloc;
	
	public String NikeName;
	
	public Date Birthday;
	
	public int Sex;
	
	public int Income;
	
	public int Degree;
	
	public List<NameValue> Tags;
	
	public ProfileItems ProfileItems;
	
	public String Email;
	
	public String ReferrerId;
	
	//完善个人资料获得积分
	public int AggregateAnmtmt;
	
	public int InviteCount;
	
	//分享广告获得积分
	public int ShareCount;
	
	//签到获得积分
	public int FaviconsCount;
	
	//兑换积分
	public int CxchangeCount;
	
	//总积分
	public int Score;
	
	public int MessageCount;
	
	public String HighestTitle;
	
	public String SinaWeiboToken;
	
	public String TencentWeiboToken;
	
}
