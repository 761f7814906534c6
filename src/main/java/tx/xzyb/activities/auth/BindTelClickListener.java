/*
 * Checks that the two trimmed phone entries match before asking AuthController to bind the number.
 */
package tx.xzyb.activities.auth;

import android.view.View;

import app.xzyb.MessageType;
import tx.xzyb.service.AuthController;
import tx.exchange.util.MessageHelper;

class BindTelClickListener implements View.OnClickListener {

	final BindTel activity;

	BindTelClickListener(BindTel activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		String tel = activity.getTelInput().getText().toString().trim();
		String confirmTel = activity.getConfirmTelInput().getText().toString()
				.trim();

		if (!tel.equals(confirmTel)) {

			activity.showMessage(MessageType.warning, "两次输入不一致",
					MessageHelper.DEFAULT_DURATION);
		} else {
			AuthController controller = new AuthController(activity);
			// The arguments are the typed number, the activity's verifyCode and the tel from its
			// intent. Two empty entries count as matching and reach this call.
			controller.bindTel(tel, activity.verifyCode, activity.tel);
		}
	}
}
