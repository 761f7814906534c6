package tx.xzyb.activities.membercenter.feedbackandmsg;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Counts down the characters left in the feedback text, against the 300 of Feedback's length
 * filter, in the hint below the input.
 */
class FeedbackTextWatcher implements TextWatcher {

    final Feedback feedback;

    FeedbackTextWatcher(final Feedback feedback) {
        this.feedback = feedback;
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count,
            final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before,
            final int count) {
    }

    @Override
    public void afterTextChanged(final Editable s) {
        // Example: 120 characters typed shows 180 left. The text is measured after every change,
        // so pastes and deletions count too.
        feedback.getHintTextView().setText("还可以输入" + (300 - s.length()) + "字");
    }

}
