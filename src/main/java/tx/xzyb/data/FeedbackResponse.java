package tx.xzyb.data;

/**
 * 用户反馈信息
 * 
 */
public class FeedbackResponse extends StatusResponseBase {
	
}
