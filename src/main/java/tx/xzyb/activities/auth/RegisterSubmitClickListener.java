/*
 * Gathers the five registration fields, each trimmed, and hands them to a new AuthController's
 * register call. There is no check here, so empty strings are passed on as read.
 */
package tx.xzyb.activities.auth;

import android.view.View;

import tx.xzyb.service.AuthController;

class RegisterSubmitClickListener implements View.OnClickListener{
	
	final Register registerActivity;
	RegisterSubmitClickListener(Register reg)
	{
		this.registerActivity=reg;
	}
	
	@Override
	public void onClick(View v) {
		// 注册按钮
		String userName = registerActivity.getUserNameInput().getText().toString().trim();
		String password = registerActivity.getPasswordInput().getText().toString().trim();
		String repasswrod = registerActivity.getRePasswordInput().getText().toString().trim();
		String tjId = registerActivity.getInviteCodeInput().getText().toString().trim();
		String smsCode = registerActivity.getSmsInput().getText().toString().trim();

		AuthController authController = new AuthController(registerActivity);
		authController.register(userName, password, repasswrod, tjId, smsCode);
	}
}
