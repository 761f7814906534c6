/*
 * Keeps the system keyguard turned off while a saved setting allows it, and shows the app's own
 * lock screen when the screen goes off. onCreate creates the shared KeyguardManager and
 * KeyguardLock, and the static helpers and KeyguardExitCallback read these fields, so the service
 * must have been created before they are used. A ScreenOffReceiver registered here handles
 * screen-off broadcasts. The service starts itself again from onDestroy.
 */
package tx.android.lockscreen;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.Log;

import app.android.TXApplication;

public class DisableKeyguardService extends Service {
	/**
	 * Static so that the static helpers can reach it, and assigned only in onCreate.
	 */
	private static KeyguardManager keyguardManager = null;
	static KeyguardManager.KeyguardLock keyguardLock = null;
	ScreenOffReceiver screenOffReceiver;

	/**
	 * Disables the keyguard and then asks the system to dismiss it. The result reaches the given
	 * callback through KeyguardExitCallback, which turns the lock back on. Nothing happens while
	 * the setting is off.
	 */
	public static void exitKeyguard(LockScreenCallback callback,
			Context context) {
		if (DisableKeyguardService.isDisableKeyguardEnabled()) {
			Log.d("LockScreenRecevier", "tryto disableKeyguard");
			DisableKeyguardService.keyguardLock.disableKeyguard();
			Log.d("LockScreenRecevier", "isLocked");
			DisableKeyguardService.keyguardManager
					.exitKeyguardSecurely(new KeyguardExitCallback(callback,
							context));
		}
	}

	public static boolean isKeyguardRestricted() {
		return DisableKeyguardService.keyguardManager
				.inKeyguardRestrictedInputMode();
	}

	/**
	 * The setting counts as enabled when the saved "disableKeyguard" string is null, empty or "1";
	 * any other value, for example "0", turns it off.
	 */
	public static boolean isDisableKeyguardEnabled() {
		return TXApplication.instance.getSavedString("disableKeyguard") == null
				|| TXApplication.instance.getSavedString("disableKeyguard").equals("")
				|| TXApplication.instance.getSavedString("disableKeyguard").equals("1");
	}

	/**
	 * Both toggles are static synchronized, so they share the class lock and calls from the
	 * service and the receiver don't interleave. The null check covers calls made before onCreate.
	 */
	public static synchronized void reenableKeyguardIfAllowed() {
		if (DisableKeyguardService.keyguardLock != null
				&& isDisableKeyguardEnabled()) {
			DisableKeyguardService.keyguardLock.reenableKeyguard();
		}
	}

	public static synchronized void disableKeyguardIfAllowed() {
		if (DisableKeyguardService.keyguardLock != null
				&& isDisableKeyguardEnabled()) {
			DisableKeyguardService.keyguardLock.disableKeyguard();
		}
	}

	/**
	 * True while the phone is ringing or off hook, that is, in any call state other than idle.
	 */
	final boolean isPhoneInCall() {

		TelephonyManager telephonyManager = ((TelephonyManager) this
				.getApplicationContext().getSystemService(
						Context.TELEPHONY_SERVICE));
		return telephonyManager.getCallState() != TelephonyManager.CALL_STATE_IDLE;
	}

	/**
	 * The service is started rather than bound, so it offers no binder.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		Log.d("DisableKeyguardService", "onCreate");
		DisableKeyguardService.keyguardManager = (KeyguardManager) this
				.getApplicationContext().getSystemService(
						Context.KEYGUARD_SERVICE);
		DisableKeyguardService.keyguardLock = DisableKeyguardService.keyguardManager
				.newKeyguardLock("DisableKeyguardService");

		this.screenOffReceiver = new ScreenOffReceiver(this);
		IntentFilter screenOffFilter = new IntentFilter();
		screenOffFilter.setPriority(1);
		screenOffFilter.addAction(Intent.ACTION_SCREEN_OFF);
		this.registerReceiver(screenOffReceiver, screenOffFilter);

		// Re-enabling and then disabling leaves the lock disabled whatever state it was in before.
		DisableKeyguardService.reenableKeyguardIfAllowed();
		DisableKeyguardService.disableKeyguardIfAllowed();

	}

	@Override
	public void onDestroy() {
		this.unregisterReceiver(this.screenOffReceiver);
		Intent intent = new Intent(this.getApplicationContext(),
				DisableKeyguardService.class);
		// Starting the service again from onDestroy brings it back after it has been stopped.
		this.startService(intent);
	}

	@Override
	public void onStart(Intent intent, int startId) {
		// Each start request repeats the same re-enable then disable cycle as onCreate.
		DisableKeyguardService.reenableKeyguardIfAllowed();
		DisableKeyguardService.disableKeyguardIfAllowed();
	}
}
