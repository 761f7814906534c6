/*
 * Opens Register from Login without finishing Login, so back returns to the login form.
 */
package tx.xzyb.activities.auth;

import android.content.Intent;
import android.view.View;

class RegisterClickListener implements View.OnClickListener{

	final Login activity;

	RegisterClickListener(Login activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//enter register
		Intent intent = new Intent(activity, Register.class);
		activity.startActivity(intent);
	}
}
