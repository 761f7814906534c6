/*
 * Forwards each touch to the lock screen's touchHandler as a Message holding the action and the
 * raw screen coordinates, not view-relative ones.
 */
package app.activities;

import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

class LockScreenTouchListener implements View.OnTouchListener {
	
	final LockScreenActivity activity;
	LockScreenTouchListener(LockScreenActivity activity1){
		activity = activity1;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int action = event.getAction();
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();
		Message msg = new Message();
		Bundle bundle = new Bundle();
		bundle.putInt("action", action);
		bundle.putInt("x", x);
		bundle.putInt("y", y);
		msg.setData(bundle);
		activity.touchHandler.sendMessage(msg);
		// Consuming every event keeps the rest of the gesture, its moves and its up, coming to
		// this listener.
		return true;
	}
}
