/*
 * Counts down one second per tick message and unlocks resend when the count reaches zero.
 */
package tx.xzyb.activities.auth;

import android.os.Handler;
import android.os.Message;

class FindPasswordStep2TickHandler extends Handler{

	final FindPasswordStep2 activity;

	FindPasswordStep2TickHandler(FindPasswordStep2 activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			// Starting from 120, the label shows 120 down to 1 over 120 ticks. The tick that finds
			// 0, 120 seconds after the start, cancels the task and restores the button.
			if (activity.secondsLeft == 0) {
				activity.countdownTask.cancel();
				activity.enableResendButton();
				activity.getResendButton().setText("获取验证码");
			} else if (activity.secondsLeft > 0) {
				activity.getResendButton().setText(
						"重新获取("
								+ activity.secondsLeft + ")");
				activity.secondsLeft--;
			}
		}
	}
}
