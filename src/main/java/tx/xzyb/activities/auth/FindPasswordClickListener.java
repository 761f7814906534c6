/*
 * Sends the trimmed phone number to AuthController.findBackPassword, passing FindPassword as the
 * listener whose onPosted opens the next step.
 */
package tx.xzyb.activities.auth;

import android.view.View;

import tx.xzyb.service.AuthController;

class FindPasswordClickListener  implements View.OnClickListener{

	final FindPassword activity;

	FindPasswordClickListener(FindPassword activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String tel = activity.getTelInput().getText().toString().trim();

		AuthController controller = new AuthController(activity);
		controller.findBackPassword(activity, tel);
	}
}
