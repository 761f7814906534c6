/*
 * Forwards every touch on the lock handle to the fragment's touchHandler as a Message whose Bundle
 * holds the action and raw x/y, and always reports the event as consumed.
 */
package tx.xzyb.lockscreen;

import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

class GestureTouchRelay implements View.OnTouchListener {
    final LockScreenFragment fragment;

    GestureTouchRelay(LockScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int act = event.getAction();
        // getRawX/getRawY give screen coordinates, not ones relative to the handle.
        int pos_x = (int) event.getRawX();
        int pos_y = (int) event.getRawY();
        Bundle data = new Bundle();
        Message msg = new Message();
        data.putInt("action", act);
        data.putInt("x", pos_x);
        data.putInt("y", pos_y);
        msg.setData(data);
        // Installed by showNoAdView(); touchHandler is the DragHandler created in
        // initLockScreen().
        fragment.touchHandler.sendMessage(msg);
        return true;
    }
}
