package tx.xzyb.data;

/**
 * 获取所有活动分类
 */
public class GetActivitysRequest extends RequestBase {

	
}
