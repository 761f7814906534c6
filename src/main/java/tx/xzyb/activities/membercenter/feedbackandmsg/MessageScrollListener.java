/*
 * Asks the message screen for its next page whenever the scroll view reports reaching its end.
 * loadNextPage's guards skip the call while a fetch runs or after the last page.
 */
package tx.xzyb.activities.membercenter.feedbackandmsg;

import tx.android.ui.ControlableScrollView;
import tx.android.ui.ScrollListener;

class MessageScrollListener implements ScrollListener {

    final Message message;

    MessageScrollListener(final Message message) {
        this.message = message;
    }

    @Override
    public void onScrollEnd(final ControlableScrollView scrollView) {
        message.loadNextPage();
    }

}
