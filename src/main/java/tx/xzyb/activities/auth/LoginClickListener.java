/*
 * On each login click, sends the trimmed user name and password to a new AuthController. No field
 * is checked here, so empty inputs go through as empty strings.
 */
package tx.xzyb.activities.auth;

import android.view.View;

import tx.xzyb.service.AuthController;

class LoginClickListener implements View.OnClickListener{

	final Login activity;

	LoginClickListener(Login activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String username = activity.getUserNameInput().getText().toString().trim();
		String password = activity.getPasswordInput().getText().toString().trim();

		AuthController controller = new AuthController(activity);
		controller.login(username, password);
	}
}
