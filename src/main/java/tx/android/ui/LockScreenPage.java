/*
 * An activity shown over the keyguard that listens for broadcasts through two receivers and
 * consumes the Home, Back and Menu keys. The receivers are built in the constructor, registered in
 * onCreate and unregistered in onDestroy; the screen-on receiver is used only below SDK level 16.
 * Each resume broadcasts com.tx.clearlockscreen with this app's package name, an action the
 * activity's own exit receiver also listens for.
 */
package tx.android.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class LockScreenPage extends FragmentActivity {
	Object lockToken = null;
	Method reflectedMethod = null;
	LockScreenExitReceiver clearReceiver;
	LockScreenKeyguardReceiver screenOnReceiver;

	public LockScreenPage() {
		clearReceiver = new LockScreenExitReceiver(this);
		screenOnReceiver = new LockScreenKeyguardReceiver(this);
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set in onCreate, these flags let the window appear above the lock screen and dismiss a
		// keyguard that is not secure.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

		IntentFilter filter = new IntentFilter();
		filter.addAction("HIDELOCKSCREEN");
		filter.addAction("com.tx.clearlockscreen");
		this.registerReceiver(clearReceiver, filter);

		if (Integer.parseInt(Build.VERSION.SDK) < 16) {
			IntentFilter screenOnFilter = new IntentFilter();
			screenOnFilter.addAction(Intent.ACTION_SCREEN_ON);
			this.registerReceiver(screenOnReceiver, screenOnFilter);
		}
	}

	@Override
	protected void onDestroy() {
		Log.d("Lockscreen", "Destroy");
		this.unregisterReceiver(clearReceiver);

		// This must use the same SDK test as onCreate, because unregistering a receiver that was
		// never registered throws IllegalArgumentException.
		if (Integer.parseInt(Build.VERSION.SDK) < 16)
			this.unregisterReceiver(screenOnReceiver);

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true marks these keys as handled, so the default Back and Menu handling never
		// runs.
		if (KeyEvent.KEYCODE_HOME == keyCode
				|| KeyEvent.KEYCODE_BACK == keyCode
				|| KeyEvent.KEYCODE_MENU == keyCode) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		Intent i = new Intent("com.tx.clearlockscreen");
		i.putExtra("PACKAGE", this.getApplicationContext().getPackageName());
		this.sendBroadcast(i);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
	}
}
