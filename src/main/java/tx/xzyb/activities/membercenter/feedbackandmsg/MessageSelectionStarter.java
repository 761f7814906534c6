/*
 * Long-press command for a message row. It starts the delete action mode with the message screen
 * as both the callback's context and its listener.
 */
package tx.xzyb.activities.membercenter.feedbackandmsg;

import tx.exchange.util.DeleteActionCallback;

class MessageSelectionStarter implements FeedbackCallback {

    final Message message;

    MessageSelectionStarter(final Message message) {
        this.message = message;
    }

    @Override
    public void onLongPress() {
        final DeleteActionCallback deleteActionCallback = new DeleteActionCallback(
                message, message);
        // The mode is stored on the activity so onDeleteConfirmed can finish it.
        message.actionMode = message
                .startSupportActionMode(deleteActionCallback);
    }

}
