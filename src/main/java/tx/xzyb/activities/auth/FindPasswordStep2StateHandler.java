/*
 * Handles the resend button state for FindPasswordStep2: what 0 starts a countdown and what 1 ends
 * it.
 */
package tx.xzyb.activities.auth;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;

import app.xzyb.R;

class FindPasswordStep2StateHandler extends Handler{

	final FindPasswordStep2 activity;

	FindPasswordStep2StateHandler(FindPasswordStep2 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 0) {
			// Clickability doubles as the running flag, so a start during a running countdown is
			// ignored and never schedules a second task.
			if (activity.getResendButton().isClickable()) {
				activity.getResendButton().setClickable(false);
				activity.getResendButton().setTextColor(Color.GRAY);
				activity.secondsLeft = 120;
				activity.countdownTask = new CountdownTimerTask(activity);
				// The first tick runs at once, then one follows every 1000 ms.
				activity.timer.schedule(activity.countdownTask, 0, 1000);
			}
		} else if (msg.what == 1) {
			activity.getResendButton().setClickable(true);
			ColorStateList csl = activity.getBaseContext().getResources()
					.getColorStateList(R.color.content);
			activity.getResendButton().setTextColor(csl);
		}
	}
}
