package app.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.xzyb.MessageType;
import app.xzyb.R;
import app.xzyb.ViewCallback;
import tx.exchange.util.MessageHelper;
import tx.xzyb.data.CommException;
import tx.xzyb.data.ResponseBase;

/**
 * Base of the member-centre screens: an action bar screen inside the side drawer, with the
 * ViewCallback messages of its ActivityController.
 * <p>
 * Start: onCreate calls loadData(). A screen that fetches its data overrides loadData() and calls
 * sendReadyMessage() once the data is in; the default loadData() sends it at once. The ready
 * message runs onCreateContent(savedBundle) on the main thread, where the screen sets its layout.
 * sendInitMessage() runs onInitedHook(), which fills the views again. An error before the content
 * is ready shows the empty layout with the error, and a tap on it calls loadData() again; later
 * errors are shown as warnings.
 * <p>
 * The drawer frame (R.layout.activity_drawer) is set in onCreate; setContentView of a screen
 * replaces the children of its content frame, so the drawer stays on every screen.
 */
public class BaseSherlockActivity extends AppCompatActivity implements ViewCallback {

	/** Runs onInitedHook. */
	static final int MSG_NONE = 0;
	/** The content is ready: runs onCreateContent with the saved bundle. */
	static final int MSG_INITED = 1;
	/**
	 * MSG_INIT_ERROR carries the error text under "INITERROR". MSG_DIALOG carries MESSAGE_CONTENT,
	 * MESSAGE_TYPE and MESSAGE_CLOSETIME.
	 */
	static final int MSG_INIT_ERROR = 2;
	static final int MSG_DIALOG = 3;
	/** Replaces the content with the empty layout showing a notice. */
	static final int MSG_TOAST = 4;

	/** Request code of the city chooser opened from the drawer. */
	static final int REQUEST_CITY = 128;

	protected DrawerLayout drawerLayout;
	protected ActivityController presenter;
	protected Bundle savedBundle;
	DrawerToggle drawerToggle;
	private FrameLayout contentFrame;
	private TextView cityText;
	/** Set once the content hook has run; errors before it show the error layout. */
	private boolean ready = false;

	Handler handler = new ActivityMessageHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Kept for onCreateContent, which runs after the ready message rather than here.
		savedBundle = savedInstanceState;
		presenter = new ActivityController(this);

		// This must be super.setContentView. The override below fills contentFrame, which is still
		// null until this frame is set.
		super.setContentView(R.layout.activity_drawer);
		// Every later setContentView call places its layout inside this frame.
		contentFrame = (FrameLayout) findViewById(R.id.content_frame);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		drawerToggle = new DrawerToggle(this, this, drawerLayout, R.drawable.ico_drawer,
				R.string.drawer_open, R.string.drawer_close);
		drawerLayout.setDrawerListener(drawerToggle);
		// The drawer icon starts off; a screen turns it on with setDrawerEnabled.
		drawerToggle.setDrawerIndicatorEnabled(false);

		// The order must match the positions in MenuItemClickListener.
		MenuAdapter adapter = new MenuAdapter(this, this);
		adapter.add(new MenuEntry(this, getString(R.string.menu_index), R.drawable.ico_menu_index, false));
		adapter.add(new MenuEntry(this, getString(R.string.menu_invite), R.drawable.ico_menu_invite, false));
		adapter.add(new MenuEntry(this, getString(R.string.menu_setting), R.drawable.ico_menu_setting, false));
		adapter.add(new MenuEntry(this, getString(R.string.menu_about), R.drawable.ico_menu_about, false));
		adapter.add(new MenuEntry(this, getString(R.string.menu_help), R.drawable.ico_menu_help, false));
		adapter.add(new MenuEntry(this, getString(R.string.menu_feedback), R.drawable.ico_menu_feedback, false));
		adapter.add(new MenuEntry(this, getString(R.string.menu_update), R.drawable.ico_menu_update, false));
		adapter.add(new MenuEntry(this, getString(R.string.menu_logout), R.drawable.ico_menu_logout, false));
		ListView menuList = (ListView) findViewById(R.id.listMenu);
		menuList.setAdapter(adapter);
		menuList.setOnItemClickListener(new MenuItemClickListener(this));

		findViewById(R.id.layoutMyHome).setOnClickListener(new MyHomeClickListener(this));
		findViewById(R.id.imageDrawer).setOnClickListener(new ActivityClickListener(this));
		cityText = (TextView) findViewById(R.id.textCity);
		cityText.setOnClickListener(new ChooseCityClickListener(this));

		// getSupportActionBar() must not be null here, so the screen's theme has to provide an
		// action bar.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		// Runs last, after the drawer and presenter are set, because a screen's loadData may call
		// back into them.
		loadData();
	}

	/**
	 * Load hook: fetches what the screen shows, then calls sendReadyMessage(). Also the reload of
	 * the error layout.
	 */
	protected void loadData() {
		// The message is queued, not run directly, so onCreateContent runs later on the main
		// thread, even when loadData is called from it.
		sendReadyMessage();
	}

	/**
	 * Content hook, run on the main thread after sendReadyMessage(): sets the layout and binds the
	 * loaded data. Overrides call super first.
	 */
	protected void onCreateContent(Bundle savedInstanceState) {
		// Set before the subclass builds its views. Errors from requests it starts then show as
		// warnings, not as the error layout.
		ready = true;
	}

	/**
	 * Fills the views from the current data; run by sendInitMessage() and called by screens after
	 * their setContentView.
	 */
	protected void onInitedHook() {
	}

	/**
	 * Called by the member-centre screens when they are started; they check the init there.
	 */
	public void onReadyGo() {
	}

	public void sendReadyMessage() {
		handler.sendEmptyMessage(MSG_INITED);
	}

	public void sendInitMessage() {
		handler.sendEmptyMessage(MSG_NONE);
	}

	/**
	 * Shows a typed message from any thread.
	 */
	public void sendDialogMessage(MessageType type, String message, int closeTime) {
		// Can be called from any thread; the handler shows the message on its own thread.
		Message msg = new Message();
		msg.what = MSG_DIALOG;
		Bundle bundle = new Bundle();
		bundle.putString("MESSAGE_CONTENT", message);
		bundle.putInt("MESSAGE_TYPE", type.getCode());
		bundle.putInt("MESSAGE_CLOSETIME", closeTime);
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

	/**
	 * Replaces the content with the empty layout showing the notice (e.g. an empty list).
	 */
	public void showNotice(String message) {
		Message msg = new Message();
		msg.what = MSG_TOAST;
		Bundle bundle = new Bundle();
		// The notice is stored under "MESSAGE", not under the dialog keys.
		bundle.putString("MESSAGE", message);
		msg.setData(bundle);
		handler.sendMessage(msg);
	}

	void showErrorLayout(String error) {
		setContentView(R.layout.empty);
		((TextView) findViewById(R.id.textMsg)).setText(error + "\n" + getString(R.string.reload_hint));
		// A tap reloads in place, not by recreating the screen. loadData must send the ready
		// message again for the content to come back.
		findViewById(R.id.layoutEmpty).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loadData();
			}
		});
	}

	@Override
	public void setContentView(int layoutResID) {
		// Clearing first keeps only one screen layout in the frame; the drawer around it stays.
		contentFrame.removeAllViews();
		// With attachToRoot true, the inflated layout is added to the frame with the frame's
		// layout params.
		getLayoutInflater().inflate(layoutResID, contentFrame, true);
	}

	@Override
	public void setContentView(View view) {
		contentFrame.removeAllViews();
		contentFrame.addView(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		contentFrame.removeAllViews();
		contentFrame.addView(view, params);
	}

	public <T> T findViewByIdTyped(Class<T> type, int id) {
		// Throws ClassCastException when the view has another type, and returns null when the id
		// is not found.
		return type.cast(findViewById(id));
	}

	/**
	 * With the drawer enabled the home button shows the drawer icon (the screen opens the drawer
	 * on home); otherwise it is the up arrow.
	 */
	public void setDrawerEnabled(boolean enabled) {
		drawerToggle.setDrawerIndicatorEnabled(enabled);
		// Passing 0 resets the indicator to the theme's default up arrow.
		getSupportActionBar().setHomeAsUpIndicator(enabled ? R.drawable.ico_drawer : 0);
	}

	public void toggleDrawer() {
		// The drawer sits on the left; every drawer method here uses Gravity.LEFT.
		if (drawerLayout.isDrawerOpen(Gravity.LEFT))
			drawerLayout.closeDrawer(Gravity.LEFT);
		else
			drawerLayout.openDrawer(Gravity.LEFT);
	}

	public void closeDrawer() {
		drawerLayout.closeDrawer(Gravity.LEFT);
	}

	/** The city shown in the drawer. */
	public void setCityText(String city) {
		cityText.setText(city);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The chooser returns a CITY_CHOSEN_ACTION intent; it is broadcast so the open lists
		// switch to the city.
		if (requestCode == REQUEST_CITY && data != null) {
			setCityText(data.getStringExtra("CITY"));
			// The chooser's intent is sent on unchanged, so receivers get the CITY extra too.
			sendBroadcast(data);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		presenter.registerClearReceiver();
	}

	@Override
	protected void onDestroy() {
		presenter.unregisterClearReceiver();
		super.onDestroy();
	}

	public Context getActivityContext() {
		return this;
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
		if (ex instanceof CommException
				&& ((CommException) ex).CommStatusCode == ResponseBase.SessionkeyError) {
			presenter.sendDismissMessage();
		} else if (!ready) {
			Message msg = new Message();
			msg.what = MSG_INIT_ERROR;
			Bundle bundle = new Bundle();
			bundle.putString("INITERROR", ex.getMessage());
			msg.setData(bundle);
			handler.sendMessage(msg);
		} else {
			sendDialogMessage(MessageType.warning, ex.getMessage(), MessageHelper.DEFAULT_DURATION);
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
