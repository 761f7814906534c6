/*
 * Gives an activity shared UI services: double-back exit, toasts and typed messages posted to
 * handlers, the clear-activities broadcast, and the startup choice between the home screen and an
 * init check. The message codes and bundle keys written here must match those the receiving
 * handlers read. As the InitListener of any check it starts, it passes that check's status on to
 * updateHandler.
 */
package app.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.Toast;

import java.util.Date;

import app.xzyb.MessageType;
import tx.xzyb.common.LoadingDialog;
import tx.xzyb.service.InitListener;
import tx.xzyb.service.InitService;

public class ActivityController implements InitListener {

	public ActivityController(Activity a) {
		activity = a;
		// The last back press starts at a fixed past instant. The first real press is then more
		// than 3000 ms later, so it only shows the exit prompt.
		this.lastBackTime = new Date(Date.parse("2013/1/1"));
		this.commonHelper = new LoadingDialog(activity);
		// Both handlers use the activity's main looper, so their handling runs on the UI thread
		// whichever thread sends the message.
		messageHandler = new ActivityToastHandler(this, activity.getMainLooper());
		updateHandler = new ActivityUpdateHandler(this, activity.getMainLooper());
	}

	public void sendStartMessage() {
		Message msg = new Message();
		msg.what = WHAT_START;
		this.mainHandler.sendMessage(msg);
	}

	@Override
	public void onStatus(int paramInt) {
		// STATUS_NONE posts nothing. Any other status is posted, with ISMUST true only for
		// STATUS_REQUIRED.
		if (paramInt != InitService.STATUS_NONE) {
			Message msg = new Message();
			Bundle bundle = new Bundle();
			bundle.putBoolean("ISMUST", paramInt == InitService.STATUS_REQUIRED);
			msg.setData(bundle);
			updateHandler.sendMessage(msg);
		}
	}

	@Override
	public void onInitError(Exception paramException) {
	}

	public void showToast(String msg) {
		Message message = new Message();
		message.what = WHAT_MESSAGE;
		Bundle bundle = new Bundle();
		bundle.putString("MSG", msg);
		message.setData(bundle);
		mainHandler.sendMessage(message);
	}

	public void showMessage(MessageType type, String msg, int closeTime) {
		Message message = new Message();
		message.what = type.getCode();
		Bundle bundle = new Bundle();
		bundle.putInt("CLOSETIME", closeTime);
		if (type == MessageType.score) {
			// A score message carries the score before a pipe, so "50|Well done" gives SCORE 50
			// and MSG "Well done". Text without a pipe, or with a non-numeric score, throws.
			String[] split = msg.split("\\|");
			bundle.putString("MSG", split[1]);
			bundle.putInt("SCORE", Integer.valueOf(split[0]));
		} else {
			bundle.putString("MSG", msg);
		}
		message.setData(bundle);
		messageHandler.sendMessage(message);
	}

	boolean exitEnabled = false;

	/** 设置退出快捷操作有效性 */
	public void setExitEnabled(boolean enabled) {
		exitEnabled = enabled;
		if (enabled)
			sendClearBroadcast();
	}

	public Activity activity = null;
	Date lastBackTime;
	LoadingDialog commonHelper;
	static int WHAT_START = 0;
	static int WHAT_MESSAGE = 1;
	static int WHAT_SUCCESS = 2;
	static int WHAT_FINISH = 3;
	static int WHAT_DISMISS = 5;

	/**
	 * Returns true only when exit is enabled and the key is back. A back press more than 3000 ms
	 * after the last one resets the timer and shows the prompt. One within 3000 ms, for example
	 * 1.5 s later, finishes the activity.
	 */
	public boolean onBackKey(int keyCode, KeyEvent event) {
		boolean result = true;
		if (exitEnabled) {
			if (KeyEvent.KEYCODE_BACK == keyCode) { // 判断是否点击了退出
				Date date = new Date();
				if (date.getTime() - this.lastBackTime.getTime() > 3000) {
					this.lastBackTime = date;
					Toast.makeText(activity, "再按一次退出应用！", Toast.LENGTH_SHORT).show();
				} else {
					activity.finish();
				}
			}
			else
				result = false;
		} else
			result = false;
		return result;
	}

	Handler messageHandler;

	public void sendSuccessMessage() {
		Message msg = new Message();
		msg.what = WHAT_SUCCESS;
		this.mainHandler.sendMessage(msg);
	}

	public Activity getActivity() {
		return this.activity;
	}

	public void sendClearBroadcast() {
		Intent intent = new Intent();
		intent.setAction("CLEAR_UNDER_ACTIVITY");
		activity.sendBroadcast(intent);
	}

	public void registerClearReceiver() {
		// The flag registers the receiver at most once and lets unregisterClearReceiver skip the
		// call when nothing is registered, because unregistering an unknown receiver throws.
		if (!receiverRegistered) {
			IntentFilter filter = new IntentFilter();
			filter.addAction("CLEAR_UNDER_ACTIVITY");
			activity.registerReceiver(clearReceiver, filter);
			receiverRegistered = true;
		}
	}

	public void unregisterClearReceiver() {
		if (receiverRegistered) {
			activity.unregisterReceiver(clearReceiver);
			receiverRegistered = false;
		}
	}

	Handler updateHandler;

	public void startHomeOrUpdate() {
		// With no recorded init time, HomeActivity opens and the activities underneath are
		// cleared. An expired init starts a check whose status comes back through onStatus.
		// Otherwise nothing happens.
		if (InitService.getLastInitTime() == null) {
			Intent intent = new Intent(activity, HomeActivity.class);
			activity.startActivity(intent);
			this.sendClearBroadcast();
		} else if (InitService.isInitExpired()) {
			InitService app = new InitService(this.getActivity());
			app.setCallback(this);
			app.checkInit();
		}
	}

	ActivityFinishReceiver clearReceiver = new ActivityFinishReceiver(this);
	boolean receiverRegistered = false;
	Handler mainHandler = new MainActivityMessageHandler(this);

	public void sendDismissMessage() {
		Message msg = new Message();
		msg.what = WHAT_DISMISS;
		this.mainHandler.sendMessage(msg);
	}
}
