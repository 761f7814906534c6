/*
 * Response pairing an integer Count with a list of Feedback entries.
 */
package tx.xzyb.data;

import java.util.List;

public class GetFeedbackListResponse extends ResponseBase
{
	public int Count;
	public List<Feedback> Feedbacks;
}
