/*
 * Checks that both trimmed password entries match and warns on a mismatch before handing the
 * password to AuthController.
 */
package tx.xzyb.activities.auth;

import android.view.View;

import app.xzyb.MessageType;
import tx.xzyb.service.AuthController;
import tx.exchange.util.MessageHelper;

class SetPasswordClickListener implements View.OnClickListener {

	final FindPasswordStep3 activity;

	SetPasswordClickListener(FindPasswordStep3 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String password = activity.getPasswordInput().getText().toString()
				.trim();
		String confirmPassword = activity.getRePasswordInput().getText()
				.toString().trim();

		if (!password.equals(confirmPassword)) {

			activity.showMessage(MessageType.warning, "两次密码不一致",
					MessageHelper.DEFAULT_DURATION);
		} else {
			AuthController controller = new AuthController(activity);
			// FindPasswordStep3 goes in as the SetPasswordListener, along with the tel it was
			// started with. Because of trimming, spaces typed at either end of the password are
			// not sent.
			controller.setPassword(activity, password, activity.tel);
		}
	}
}
