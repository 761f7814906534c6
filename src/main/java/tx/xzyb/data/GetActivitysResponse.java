package tx.xzyb.data;

import java.util.List;

/**
 * 获取所有活动分类
 * 
 */
public class GetActivitysResponse extends ResponseBase {

	/**
	 * 所有活动类别
	 */
	public List<Activity> Activitys;

}
