/*
 * Opens FindPassword from Login without finishing Login, so back returns to the login form.
 */
package tx.xzyb.activities.auth;

import android.content.Intent;
import android.view.View;

class ForgotPasswordClickListener implements View.OnClickListener{

	final Login activity;

	ForgotPasswordClickListener(Login activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//enter find password
		Intent intent = new Intent(activity, FindPassword.class);
		activity.startActivity(intent);
	}
}
