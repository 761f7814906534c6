/*
 * Turns Handler messages into on-screen notices. The message's what code picks a MessageType, and
 * its data bundle supplies the text, score and close time passed to MessageHelper.
 */
package app.activities;

import android.os.Handler;
import android.os.Looper;

import app.xzyb.MessageType;
import tx.exchange.util.MessageHelper;

class ActivityToastHandler extends Handler {
    final ActivityController activity;

    ActivityToastHandler(ActivityController activity, Looper l) {
        super(l);
        this.activity = activity;
    }

    public void handleMessage(android.os.Message msg) {
        MessageType msgType = MessageType.fromCode(msg.what);
        // A missing SCORE or CLOSETIME key falls back to 0, and a missing MSG gives null text.
        int scoreAmount = msg.getData().getInt("SCORE", 0);
        int closeDuration = msg.getData().getInt("CLOSETIME", 0);
        String msgText = msg.getData().getString("MSG");
        MessageHelper.showWithOffset(activity.getActivity(), msgType, msgText, closeDuration, scoreAmount);
    }
}
