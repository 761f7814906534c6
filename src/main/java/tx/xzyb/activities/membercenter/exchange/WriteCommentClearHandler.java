/*
 * Clears WriteComment's edit text when a message arrives whose what equals
 * writeComment.messageWhat. Every other message is ignored.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.os.Handler;
import android.os.Message;

class WriteCommentClearHandler extends Handler {

    final WriteComment writeComment;

    WriteCommentClearHandler(WriteComment context) {
        writeComment = context;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == writeComment.messageWhat) {
            writeComment.getEditText().setText("");
        }
    }
}
