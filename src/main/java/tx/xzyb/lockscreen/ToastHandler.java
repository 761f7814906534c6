/*
 * Receives the messages built by onMessage() on the looper it was created with and shows each one
 * through MessageHelper with the type, text, duration and score.
 */
package tx.xzyb.lockscreen;

import android.os.Handler;
import android.os.Message;

import app.xzyb.MessageType;
import tx.exchange.util.MessageHelper;

class ToastHandler extends Handler {
    final LockScreenFragment fragment;

    ToastHandler(LockScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        // fromCode() reverses the getCode() value that onMessage() stored in what.
        MessageType messageType = MessageType.fromCode(msg.what);
        // A missing SCORE or CLOSETIME reads as 0; only score messages carry SCORE.
        int scoreNum = msg.getData().getInt("SCORE", 0);
        int timeSpan = msg.getData().getInt("CLOSETIME", 0);
        String text = msg.getData().getString("MSG");
        MessageHelper.showWithOffset(fragment.getContext(), messageType, text,
                timeSpan, scoreNum);
    }
}
