/*
 * Asks AuthController to resend the recovery code to the stored number only while the resend
 * button is clickable, that is, when no countdown is running. FindPasswordStep2.onPosted then
 * restarts the countdown.
 */
package tx.xzyb.activities.auth;

import android.view.View;

import tx.xzyb.service.AuthController;

class ResendCodeClickListener implements View.OnClickListener{

	final FindPasswordStep2 activity;

	ResendCodeClickListener(FindPasswordStep2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.getResendButton().isClickable()) {
			AuthController controller = new AuthController(activity);
			controller.findBackPassword(activity, activity.tel);
		}
	}
}
