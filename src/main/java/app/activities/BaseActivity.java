package app.activities;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.widget.TextView;

import app.xzyb.MessageType;
import app.xzyb.R;
import app.xzyb.ViewCallback;
import tx.exchange.util.MessageHelper;
import tx.xzyb.data.CommException;
import tx.xzyb.data.ResponseBase;

/**
 * Base of the screens outside the drawer (start-up, login, register): a plain Activity that is a
 * ViewCallback, showing its messages and loading window through an ActivityController.
 * A screen sets its own layout in onCreate; errors are shown as warnings and keep the screen
 * (Register resets its form after super.onError).
 */
public class BaseActivity extends Activity implements ViewCallback {

	/**
	 * Codes for BaseActivityHandler. This class itself only sends MSG_BUNDLE, from onError.
	 */
	static final int STATE_UNINIT = 0;
	static final int STATE_INITED = 1;
	static final int MSG_INIT_ERROR = 2;
	static final int MSG_BUNDLE = 3;
	static final int MSG_WARNING = 4;

	protected ActivityController presenter;
	protected Bundle savedBundle;

	Handler handler = new BaseActivityHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept so restoreState can receive it once initialisation has finished, which is later
		// than onCreate.
		savedBundle = savedInstanceState;
		// The presenter must exist before onKeyDown, the lifecycle calls below or any ViewCallback
		// method use it.
		presenter = new ActivityController(this);
	}

	/** Hook run when initialisation has finished. */
	protected void onInited() {
	}

	/** Hook run with the bundle saved at creation once the screen is initialised. */
	protected void restoreState(Bundle savedInstanceState) {
	}

	/** Hook for a screen that is ready to go on. */
	public void onReady() {
	}

	/**
	 * Reload of the error layout: starts the screen again from onCreate.
	 */
	protected void loadData() {
		recreate();
	}

	/**
	 * Replaces the whole screen. A tap on the layout calls loadData, which recreates the activity.
	 */
	void showErrorLayout(String error) {
		setContentView(R.layout.empty);
		((TextView) findViewById(R.id.textMsg)).setText(error + "\n" + getString(R.string.reload_hint));
		findViewById(R.id.layoutEmpty).setOnClickListener(new BaseActivityReloadClickListener(this));
	}

	/**
	 * With true, a root screen: the screens below are closed and two back presses leave the app.
	 */
	public void setLoading(boolean enabled) {
		presenter.setExitEnabled(enabled);
	}

	public ViewCallback getThis() {
		return this;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The presenter sees the key first. The platform's default handling runs only when it
		// returns false.
		return presenter.onBackKey(keyCode, event) || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Registered when the screen leaves the foreground and removed only in onDestroy.
		presenter.registerClearReceiver();
	}

	@Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy, while the activity is still a usable context.
		presenter.unregisterClearReceiver();
		super.onDestroy();
	}

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public void showToast(String message) {
		presenter.showToast(message);
	}

	@Override
	public void showMessage(MessageType type, String message, int duration) {
		presenter.showMessage(type, message, duration);
	}

	@Override
	public void onError(Exception ex) {
		// The loading window is closed for every error, including a session error.
		hideLoading();
		// A refused session key shows no warning here; the presenter's dismiss message deals with
		// it.
		if (ex instanceof CommException
				&& ((CommException) ex).CommStatusCode == ResponseBase.SessionkeyError) {
			presenter.sendDismissMessage();
		} else {
			// Through the handler, as the init service reports from its own thread.
			Message msg = new Message();
			msg.what = MSG_BUNDLE;
			Bundle bundle = new Bundle();
			// These are the same keys that BaseSherlockActivity.sendDialogMessage uses.
			bundle.putString("MESSAGE_CONTENT", ex.getMessage());
			bundle.putInt("MESSAGE_TYPE", MessageType.warning.getCode());
			bundle.putInt("MESSAGE_CLOSETIME", MessageHelper.DEFAULT_DURATION);
			msg.setData(bundle);
			handler.sendMessage(msg);
		}
	}

	@Override
	public void clearState() {
		presenter.sendClearBroadcast();
	}

	@Override
	public void showLoading() {
		presenter.sendStartMessage();
	}

	@Override
	public void hideLoading() {
		presenter.sendSuccessMessage();
	}
}
