/*
 * Request that sends one piece of feedback text as Content.
 */
package tx.xzyb.data;

public class AddFeedbackRequest extends RequestBase {

	/**
	 * 反馈内容
	 */
	public String Content;
}
