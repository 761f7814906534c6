/*
 * Receives the submitted feedback text on success, or an exception.
 */
package tx.xzyb.service;

public interface FeedbackSubmitListener {
	public void onText(String text);
	public void onError(Exception ex);
}
