/*
 * Sends the text typed on the feedback screen to FeedbackService when the submit button is
 * clicked.
 */
package tx.xzyb.activities.membercenter.feedbackandmsg;

import android.view.View;

import tx.xzyb.service.FeedbackService;

class FeedbackSubmitClickListener implements View.OnClickListener {

    final Feedback feedback;

    FeedbackSubmitClickListener(final Feedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public void onClick(final View v) {
        // Leading and trailing whitespace is trimmed. An empty or blank entry still reaches the
        // service, because no check happens here.
        final String feedbackText = feedback.getFeedbackEditText().getText().toString()
                .trim();
        // The Feedback activity is passed twice: as the service's view callback and as the
        // listener for the submit result.
        final FeedbackService feedbackService = new FeedbackService(feedback);
        feedbackService.submitFeedback(feedback, feedbackText);
    }

}
