/*
 * Receives one page of feedback entries plus the total count, or an error.
 */
package tx.xzyb.service;

import java.util.List;

import tx.xzyb.data.Feedback;

public interface FeedbackListListener
{
  public void onFeedbacks(List<Feedback> feedbacks, int totalCount);
  public void onError(Exception ex);
}
