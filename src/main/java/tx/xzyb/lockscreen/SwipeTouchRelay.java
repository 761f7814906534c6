/*
 * Forwards every touch on the lock handle to the fragment's swipeHandler as a Message carrying the
 * action and raw screen x/y, and always reports the event as consumed.
 */
package tx.xzyb.lockscreen;

import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

class SwipeTouchRelay implements View.OnTouchListener {
    final LockScreenFragment fragment;

    SwipeTouchRelay(LockScreenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int act = event.getAction();
        int pos_x = (int) event.getRawX();
        int pos_y = (int) event.getRawY();

        Bundle data = new Bundle();
        Message msg = new Message();
        data.putInt("action", act);
        data.putInt("x", pos_x);
        data.putInt("y", pos_y);
        msg.setData(data);
        // Installed by showLoginView(); swipeHandler is the TouchHandler created in
        // initLockScreen().
        fragment.swipeHandler.sendMessage(msg);

        return true;
    }
}
