package tx.xzyb.activities.membercenter;

import android.view.View;
import android.view.View.OnClickListener;

import app.xzyb.MessageType;
import tx.exchange.util.MessageHelper;
import tx.xzyb.service.ProfileService;

/**
 * Checks that both password entries match, then sends the new password; ProfileService refuses an
 * empty, short or long one.
 */
class ChangePasswordClickListener implements OnClickListener {

	final ModifyPassword modifyPassword;

	ChangePasswordClickListener(ModifyPassword modifyPassword) {
		this.modifyPassword = modifyPassword;
	}

	@Override
	public void onClick(View v) {
		// Both entries are trimmed before they are compared, so surrounding spaces are neither
		// compared nor sent.
		String password = modifyPassword.getPasswordField().getText().toString().trim();
		String confirmPassword = modifyPassword.getRePasswordField().getText().toString().trim();

		// Two empty entries match each other and go on to ProfileService.
		if (!password.equals(confirmPassword)) {
			modifyPassword.showMessage(MessageType.warning, "两次密码不一致",
					MessageHelper.DEFAULT_DURATION);
		} else {
			new ProfileService(modifyPassword).setPassword(modifyPassword, password);
		}
	}
}
