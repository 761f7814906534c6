/*
 * Re-applies delete-mode display by calling the message screen's onModePrepared when run.
 * addMessageViews posts it after a delay.
 */
package tx.xzyb.activities.membercenter.feedbackandmsg;

class MessageEditModeRunnable implements Runnable {

    final Message message;

    MessageEditModeRunnable(final Message message) {
        this.message = message;
    }

    @Override
    public void run() {
        message.onModePrepared();
    }

}
