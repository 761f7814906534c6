/*
 * Forwards every touch as a message to the owner's swipeHandler and consumes it, so the drag is
 * handled when that handler's looper processes the message.
 */
package tx.xzyb.lockscreen;

import android.os.Bundle;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;

class TouchForwardListener implements View.OnTouchListener {

	LockScreenFragment owner;

	TouchForwardListener(LockScreenFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		int action = event.getAction();
		// Raw coordinates are relative to the screen, so they stay steady while the touched view
		// itself moves.
		int rawPosX = (int) event.getRawX();
		int rawPosY = (int) event.getRawY();

		// hand the touch data over to the swipe handler
		Message msg = new Message();

		// These keys must match the ones TouchHandler reads: action, x and y.
		Bundle data = new Bundle();
		data.putInt("action", action);
		data.putInt("x", rawPosX);
		data.putInt("y", rawPosY);
		msg.setData(data);

		owner.swipeHandler.sendMessage(msg);

		return true;
	}
}
