/*
 * Sends the trimmed code and the number FindPasswordStep2 received to AuthController for checking;
 * an empty code is sent as is.
 */
package tx.xzyb.activities.auth;

import android.view.View;

import tx.xzyb.service.AuthController;

class VerifyCodeClickListener implements View.OnClickListener {

	final FindPasswordStep2 activity;

	VerifyCodeClickListener(FindPasswordStep2 activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String code = activity.getValidCodeInput().getText().toString().trim();
		AuthController controller = new AuthController(activity);
		controller.validateFindBackPasswordCode(activity.tel, code);
	}
}
