/*
 * Removes the rows in the message screen's selectedItems from its item container when a message
 * arrives, after removal succeeds.
 */
package tx.xzyb.activities.membercenter.feedbackandmsg;

import android.os.Handler;

class MessageRemoveHandler extends Handler {

    final Message message;

    MessageRemoveHandler(final Message message) {
        this.message = message;
    }

    @Override
    public void handleMessage(final android.os.Message msg) {
        // Any exception during removal is swallowed. selectedItems and messageItems are left
        // unchanged by this handler.
        try {
            for (final MessageItemView mi : message.selectedItems)
                message.getItemContainer().removeView(mi);
        } catch (final Exception e) {
        }
    }
}
