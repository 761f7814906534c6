/*
 * Copies each touch event's action and raw screen x and y into a bundle and posts it as a message
 * to the activity's swipeHandler.
 */
package app.activities;

import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

/**
 * Sends touch events to the activity's swipe handler.
 */
class LockScreenTouchSender implements View.OnTouchListener {
    final LockScreenActivity activity;

    LockScreenTouchSender(LockScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The action is unmasked, so multi-touch pointer events carry index bits in the value
        // sent.
        int action = event.getAction();
        int rawX = (int) event.getRawX();
        int rawY = (int) event.getRawY();

        Message msg = new Message();
        Bundle data = new Bundle();
        data.putInt("action", action);
        data.putInt("x", rawX);
        data.putInt("y", rawY);
        msg.setData(data);

        activity.swipeHandler.sendMessage(msg);
        // Consuming every event keeps the whole gesture, down through up, coming to this listener.
        return true;
    }
}
