/*
 * Drives the Register screen's SMS code button from messages on this handler. Code 200 shows a
 * code-sent notice. Code 300 resets the button, clears the saved SecondDifference value and zeroes
 * the countdown. The R.id.btnSms code is the once-a-second countdown tick. SendCodeClickListener
 * starts the ticks by setting countdownSeconds to 90 and posting the first btnSms message, and
 * each tick reposts the next one through registerActivity.countdownHandler.
 */
package tx.xzyb.activities.auth;

import android.os.Handler;
import android.os.Message;

import app.android.TXApplication;
import app.xzyb.MessageType;
import app.xzyb.R;
import app.xzyb.XzybApp;
import tx.xzyb.service.RegisterCodeSender;
import tx.exchange.util.MessageHelper;

class RegisterMessageHandler extends Handler {

	final Register registerActivity;
	RegisterMessageHandler(Register reg)
	{
		// The no-argument super constructor ties the handler to the looper of the thread that
		// builds it.
		super();
		this.registerActivity=reg;
	}

	@Override
	public void handleMessage(android.os.Message msg) {

		try {

			switch (msg.what) {
			case 200:

				registerActivity.showMessage(MessageType.warning, "验证码已发送", MessageHelper.DEFAULT_DURATION);

				break;
			case 300:

				// 恢复获取验证码按钮
				registerActivity.getSmsButton().setClickable(
						true);
				registerActivity.getSmsButton().setEnabled(true);
				registerActivity.getSmsButton().setText("获取短信验证码");
				registerActivity.getSmsButton().setBackgroundResource(
						R.drawable.redbutton_bgselector);

				TXApplication.instance.saveString("SecondDifference", "");

				registerActivity.countdownSeconds = 0;

				break;
			case R.id.btnSms:{
				
				// 倒计时,每秒一次
				if(XzybApp.instance2.enabled) {
				
				if (registerActivity.countdownSeconds > 0) {
					
					// 90 is the value SendCodeClickListener sets, so this branch runs only on the
					// first tick. It locks the button and sends the code for the number in the
					// username field.
					if (registerActivity.countdownSeconds == 90) {
						registerActivity.getSmsButton().setClickable(
								false);
						registerActivity.getSmsButton().setEnabled(false);

						
						 registerActivity.getSmsButton()
								.setBackgroundResource(
										R.drawable.btn_black);

						// 发送手机验证码
						RegisterCodeSender sender = new RegisterCodeSender(
								registerActivity.getThis());
						sender.sendRegisterCode( registerActivity,
							registerActivity.getUserNameInput().getText().toString());

						
					}

					// Example: on the first tick the text shows 90 and the count drops to 89. At 1
					// the count drops to 0, and the check below restores the button in the same
					// call. The tick posted here then restores it once more.
					registerActivity.getSmsButton().setText((registerActivity.countdownSeconds
							+"秒后再次获取"));
					--registerActivity.countdownSeconds;
					Message __msg = new Message();
					__msg.what = R.id.btnSms;
					registerActivity.countdownHandler.sendMessageDelayed(__msg, 1000);
				}

				if (registerActivity.countdownSeconds == 0) {
					registerActivity.getSmsButton().setClickable(true);
					registerActivity.getSmsButton().setEnabled(true);
					registerActivity.getSmsButton().setText("获取短信验证码");
					registerActivity.getSmsButton().setBackgroundResource(
							R.drawable.redbutton_bgselector);
					
				}
				
				}
				
				break;
			}
			default:
				break;
			}
		} catch (Exception e) {
			e.getMessage();
		}
	}
}
