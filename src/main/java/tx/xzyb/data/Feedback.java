/*
 * One feedback entry: its text, when it was sent, and the reply.
 */
package tx.xzyb.data;

import java.util.Date;

/**
 * 反馈信息
 * 
 */
public class Feedback {

	/**
	 * 内容
	 */
	public String Content;
	
	/**
	 * 反馈时间
	 */
	public Date FeedbackDate;
	
	public String Reply;
}
