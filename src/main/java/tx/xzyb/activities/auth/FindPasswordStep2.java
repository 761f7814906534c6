/*
 * Second recovery step: the user enters the received code, and resends are limited by a 120-second
 * countdown. stateHandler locks or unlocks the resend button and schedules a CountdownTimerTask on
 * timer. tickHandler updates the label and the counter once a second. Both handlers are built with
 * the activity, so timer callbacks reach the UI through them.
 */
package tx.xzyb.activities.auth;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import java.util.Timer;

import app.xzyb.R;
import app.activities.BaseSherlockActivity;
import tx.xzyb.service.FindBackPasswordListener;

public class FindPasswordStep2 extends BaseSherlockActivity implements
		FindBackPasswordListener {

	final EditText getValidCodeInput() {
		return (EditText) findViewById(R.id.txbValidCode);
	}

	private Button getEnterButton() {
		return (Button) findViewById(R.id.btnEnter);
	}

	final Button getResendButton() {
		return (Button) findViewById(R.id.btnReGetCode);
	}

	String tel = "";

	/**
	 * Daemon timer, so its thread does not keep the process alive. Each countdown cancels only its
	 * own task, and the timer is reused.
	 */
	Timer timer = new Timer(true);
	/**
	 * Reset to 120 by stateHandler at each countdown start and decremented by tickHandler on each
	 * tick.
	 */
	int secondsLeft = 120;
	CountdownTimerTask countdownTask;
	Handler tickHandler = new FindPasswordStep2TickHandler(this);// Create a
																	// Handler
																	// object

	Handler stateHandler = new FindPasswordStep2StateHandler(this); // Create a
																	// Handler
																	// object

	@Override
	protected void onCreateContent(Bundle savedInstanceState) {
		super.onCreateContent(savedInstanceState);
		setContentView(R.layout.activity_find_password_step2);

		tel = getIntent().getStringExtra("TEL");

		initListeners();
		startCountdown();
	}

	// 0: lock the resend button and start the countdown
	private void startCountdown() {
		stateHandler.sendEmptyMessage(0);
	}

	// 1: unlock the resend button
	final void enableResendButton() {
		stateHandler.sendEmptyMessage(1);
	}

	@Override
	public void onPosted() {
		// A resend that succeeded restarts the countdown. While one is running the button is not
		// clickable, so stateHandler ignores the start.
		startCountdown();
	}

	public void initListeners() {
		getEnterButton().setOnClickListener(new VerifyCodeClickListener(this));
		getResendButton().setOnClickListener(
				new ResendCodeClickListener(this));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		if (item.getItemId() == android.R.id.home) {
			// app icon in action bar clicked
			finish();
		}
		return true;
	}
}
