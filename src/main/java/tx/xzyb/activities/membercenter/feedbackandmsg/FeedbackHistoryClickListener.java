/*
 * Opens the feedback list from the feedback screen's history button. It does not finish the
 * feedback screen, which stays underneath.
 */
package tx.xzyb.activities.membercenter.feedbackandmsg;

import android.content.Intent;
import android.view.View;

class FeedbackHistoryClickListener implements View.OnClickListener {

    final Feedback feedback;

    FeedbackHistoryClickListener(final Feedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public void onClick(final View v) {
        final Intent intent = new Intent(feedback, FeedbackList.class);
        feedback.startActivity(intent);
    }

}
