/*
 * Startup screen that decides where the app goes on launch. On each new app version it first shows
 * the welcome screen once. Otherwise it runs an init check when none has run or the last one
 * expired, then routes on. Routing fetches config when a session key exists, logs in with saved
 * credentials, or opens the login screen. Init results arrive through listener callbacks and are
 * posted to handlers as messages, and both update-dialog outcomes resume routing through
 * routeNext.
 */
package app.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import app.android.TXApplication;
import app.android.utils.CommonUtils;
import app.xzyb.AppStore;
import app.xzyb.MessageType;
import app.xzyb.PrefKeys;
import app.xzyb.R;
import tx.xzyb.activities.auth.Login;
import tx.xzyb.data.DataGate;
import tx.xzyb.service.AuthController;
import tx.xzyb.service.AuthListener;
import tx.xzyb.service.InitListener;
import tx.xzyb.service.InitService;
import tx.exchange.util.UpdateDialog;
import tx.exchange.util.UpdateListener;

public class HomeActivity extends BaseActivity implements InitListener,
		AuthListener, UpdateListener {

	/**
	 * Set from the ISINIT extra. When true, routeNext just closes the activity and skips every
	 * other route.
	 */
	private boolean isInit = false;
	private Intent intent;

	InitService service = new InitService(this);

	/**
	 * Receives the init-success message from onStatus, with the update status in its bundle under
	 * "updatestatus".
	 */
	Handler handler5 = new HomeMessageHandler(this);
	static int MSG_INIT_SUCCESS = 1;

	private void loginWith(String username, String password) {
		new AuthController(this).loginWithListener(this, username, password);

	}

	/**
	 * Only STATUS_REQUIRED makes the dialog required, and any other status gives an optional one.
	 * With this activity as listener, both cancel and download continue to routeNext.
	 */
	void showUpdateDialog(int updateStatus) {

		boolean required = false;
		if (updateStatus == InitService.STATUS_REQUIRED)
			required = true;

		final UpdateDialog update = new UpdateDialog(this, "UPDATE", required);
		update.setListener(this);
		update.show();
	}

	private void routeStart() {

		// Show the welcome screen once per version
		if (CommonUtils.isBlank(TXApplication.instance.getSavedString("VERSION"
				+ TXApplication.instance.getVersionCode() + "ISSHOWED"))) {
			// The flag is saved before the welcome screen starts, so a version code of 12 stores
			// "VERSION12ISSHOWED" and the screen shows once for that version.
			TXApplication.instance.saveString("VERSION"
					+ TXApplication.instance.getVersionCode() + "ISSHOWED",
					"YES");
			Intent intent = new Intent(this, WelcomeActivity.class);
			startActivity(intent);
			finish();
			return;
		}

		// Init runs when it has never run or has expired. Otherwise routing continues without
		// waiting on the service.
		if (InitService.getLastInitTime() == null) {
			Log.d("HOME", "Initservice.getLastInitTime()==null");
			startInit();
		} else if (InitService.isInitExpired()) {
			Log.d("HOME", "Initservice.isNeedReInit()");
			startInit();
		} else {
			Log.d("HOME", "start");
			routeNext();
		}
	}

	private void startInit() {

		// The callback is set before checkInit so results reach onStatus or onInitError.
		service.setCallback((InitListener) this);
		Log.d("HOME", "service.start()");
		service.checkInit();
	}

	@Override
	public void onCancel() {
		routeNext();

	}

	@Override
	public void onDownload() {
		routeNext();

	}

	/**
	 * Checks run in order: the ISINIT flag, then a non-blank session key, then both saved
	 * credentials non-empty, and finally the login screen.
	 */
	final void routeNext() {
		if (isInit) {
			finish();
			return;
		}
		if (!CommonUtils.isBlank(AppStore.getSessionKey())) {
			// The config URL is DataGate.RouterConnect followed by the readKey string resource.
			fetchConfig(DataGate.RouterConnect + getString(R.string.readKey));
		} else {
			SharedPreferences sharedPreferences = getApplication()
					.getSharedPreferences(PrefKeys.AUTH_GROUP,
							Context.MODE_PRIVATE);
			String username = sharedPreferences.getString(PrefKeys.USERNAME,
					null);
			String password = sharedPreferences.getString(PrefKeys.PASSWORD,
					null);
			if (username != null && !username.equals("") && password != null
					&& !password.equals("")) {
				loginWith(username, password);
			} else {
				startActivity(new Intent(HomeActivity.this, Login.class));
				finish();
			}
		}
	}

	private void handleViewIntent() {
		if (intent != null && Intent.ACTION_VIEW.equals(intent.getAction())) {
			Uri uri = intent.getData();
			// The toast appears only for VIEW intents whose data uses the "xzyb" scheme. Startup
			// routing runs afterwards either way.
			if (uri != null && uri.getScheme().equals("xzyb")) {
				Toast.makeText(HomeActivity.this, "现在你可以正常上网，网络由小赚一笔提供",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bootstart);

		intent = this.getIntent();
		// This is read before routeStart because routeNext depends on it.
		isInit = intent.getBooleanExtra("ISINIT", false);
		handleViewIntent();
		routeStart();

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public void onStatus(int updateStatus) {
		Log.d("HOME", "InitSuccess");
		// The result is not acted on here but handed to handler5 as a message.
		Message message = new Message();
		message.what = MSG_INIT_SUCCESS;
		Bundle bundle = new Bundle();
		bundle.putInt("updatestatus", updateStatus);
		message.setData(bundle);
		handler5.sendMessage(message);

	}

	@Override
	public void onReady() {
	}

	@Override
	public void onInitError(Exception error) {

		Log.d("HOME", "InitError");
		// The error layout, whose tap reloads (BaseActivityHandler, BaseActivityReloadClickListener).
		Message message = new Message();
		message.what = MSG_INIT_ERROR;
		Bundle bundle = new Bundle();
		// The error text travels to the base handler under the key "INITERROR".
		bundle.putString("INITERROR", error.getMessage());
		message.setData(bundle);
		handler.sendMessage(message);

	}

	@Override
	public void showMessage(MessageType type, String message, int duration) {
		// The presenter gets a duration of 0 in place of the one passed in.
		presenter.showMessage(type, message, 0);
	}

	public void fetchConfig(String url) {
		// Each call creates a new client, and the response goes to a RouterResponseHandler bound
		// to this activity.
		new com.loopj.android.http.AsyncHttpClient().get(url, new RouterResponseHandler(this));
	}

}
