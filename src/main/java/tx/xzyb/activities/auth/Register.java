/*
 * Registration screen whose SMS code button stays locked between sends. On each resume it reads a
 * saved time under "SecondDifference" and, when the computed seconds fall between 0 and 90, locks
 * the button and starts countdownHandler ticking after one second. Code-send results from
 * RegisterCodeCallback become messages for the same handler: what 200 carries the server's status
 * text and what 300 marks an error, so RegisterMessageHandler handles both on its looper thread.
 */
package tx.xzyb.activities.auth;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.android.TXApplication;
import app.android.utils.CommonUtils;
import app.xzyb.R;
import app.xzyb.XzybApp;
import app.activities.BaseActivity;
import tx.xzyb.data.RegisterSendCodeResponse;
import tx.xzyb.service.RegisterCodeCallback;
import tx.exchange.util.TimeUtil;

public class Register extends BaseActivity implements
		RegisterCodeCallback {

	final EditText getUserNameInput() {
		return (EditText) findViewById(R.id.txbUserName);
	}

	final EditText getPasswordInput() {
		return (EditText) findViewById(R.id.txbPassword);
	}

	final EditText getRePasswordInput() {
		return (EditText) findViewById(R.id.txbRePassword);
	}

	final EditText getInviteCodeInput() {
		return (EditText) findViewById(R.id.txbYqId);
	}

	private Button getRegisterButton() {
		return (Button) findViewById(R.id.btnRegister);
	}

	private ImageView getHelper1Image() {
		return (ImageView) findViewById(R.id.imageViewHelper1);
	}

	private ImageView getHelper2Image() {
		return (ImageView) findViewById(R.id.imageViewHelper2);
	}

	final Button getSmsButton() {
		return (Button) findViewById(R.id.btnSms);
	}

	final EditText getSmsInput() {
		return (EditText) findViewById(R.id.txtSms);
	}

	/**
	 * End of the lockout, 90 seconds after the last code send, persisted under the key
	 * "SecondDifference".
	 */
	private String savedSendTime;

	/**
	 * Set from TimeUtil.secondsBetween on resume; stays 0 on a first visit.
	 */
	private int remainingSeconds = 0;
	/**
	 * Start value of the countdown, replaced by remainingSeconds when that falls within 1 to 89.
	 */
	int countdownSeconds = 90;

	Handler countdownHandler = new RegisterMessageHandler(this);

	private void restoreCountdown() {
		savedSendTime = TXApplication.instance.getSavedString("SecondDifference");

		if (CommonUtils.isBlank(savedSendTime)) {
			// First visit: this only stores the current time and leaves the button unlocked.
			TXApplication.instance.saveString("SecondDifference",
					TimeUtil.currentTime());
		} else {

			remainingSeconds = TimeUtil.secondsBetween(savedSendTime,
					TimeUtil.currentTime());

			// The seconds left until the stored end are the count, so a code sent 30 seconds ago
			// leaves 60. At 90 or more, or at 0 or less, nothing is locked.
			if (remainingSeconds < 90 && remainingSeconds > 0) {
				// For example, if secondsBetween returns 45, the countdown resumes from 45 instead
				// of 90.
				countdownSeconds = remainingSeconds;

				getSmsButton().setClickable(false);
				// Both clickable and enabled are turned off, and the black background marks the
				// lock.
				getSmsButton().setEnabled(false);
				getSmsButton().setBackgroundResource(R.drawable.btn_black);

				Message msg = new Message();
				// The button's view id serves as the message code for RegisterMessageHandler.
				msg.what = R.id.btnSms;
				countdownHandler.sendMessageDelayed(msg, 1000);
			}
		}
	}

	@Override
	public void onSuccess(RegisterSendCodeResponse response) {
		Message msg = new Message();
		msg.what = 200;
		Bundle bd = new Bundle();
		bd.putString("BusStatusMessage", response.BusStatusMessage);
		msg.setData(bd);
		countdownHandler.sendMessage(msg);
	}

	@Override
	public void onError(Exception error) {

		// The base activity's error handling runs first, then what 300 is posted.
		super.onError(error);

		Message msg = new Message();
		msg.what = 300;
		countdownHandler.sendMessage(msg);

	}

	public void setupListeners() {

		getHelper1Image().setOnClickListener(
				new OpenHelperClickListener(this));

		getHelper2Image().setOnClickListener(
				new OpenHelperClickListener(this));

		getRegisterButton().setOnClickListener(
				new RegisterSubmitClickListener(this));

		getSmsButton().setOnClickListener(new SendCodeClickListener(this));

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		setupListeners();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.register, menu);
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The shared XzybApp.instance2 enabled flag is false while this screen is paused and true
		// while it is resumed.
		XzybApp.instance2.enabled = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		XzybApp.instance2.enabled = true;
		// Restoring on every resume lets the lock reflect time spent away from the screen.
		restoreCountdown();
	}
}
