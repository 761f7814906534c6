/*
 * Validates the phone number typed in the username field and, if it is valid, starts the 90-second
 * SMS countdown driven by RegisterMessageHandler. A blank or malformed number only shows a
 * warning.
 */
package tx.xzyb.activities.auth;

import android.os.Message;
import android.view.View;

import java.util.regex.Pattern;

import app.android.TXApplication;
import app.android.utils.CommonUtils;
import app.xzyb.MessageType;
import app.xzyb.R;
import tx.exchange.util.MessageHelper;
import tx.exchange.util.TimeUtil;

class SendCodeClickListener implements View.OnClickListener {
	
	final Register registerActivity;
	SendCodeClickListener(Register reg)
	{
		this.registerActivity=reg;
		
	}
	@Override
	public void onClick(View v) {
		if (!CommonUtils.isBlank(registerActivity.getUserNameInput().getText().toString())) {
			// Anchored at both ends: a 1, a digit from the class, then nine more digits, eleven in
			// all.
			Pattern p = Pattern.compile("^1[3|4|5|8][0-9]\\d{8}$");

			if (p.matcher(registerActivity.getUserNameInput().getText().toString()).find()) {

				
				// Saves the moment 90 seconds from now under SecondDifference, matching the
				// countdown length; code 300 in RegisterMessageHandler clears it.
				TXApplication.instance.saveString("SecondDifference", TimeUtil.timeAfter(90));
				// The first tick sees exactly 90 and sends the code, so the code goes out one
				// second after the click, not here.
				registerActivity.countdownSeconds = 90;
				Message _msg = new Message();
				_msg.what = R.id.btnSms;
				registerActivity.countdownHandler.sendMessageDelayed(_msg,1000);

			} else {
				registerActivity.getThis().showMessage(MessageType.warning, "手机号码不正确", MessageHelper.DEFAULT_DURATION);
			}
		} else {
			registerActivity.getThis().showMessage(MessageType.warning, "请输入手机号码", MessageHelper.DEFAULT_DURATION);
		}

	}
	
	

}
