package app.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Facts about this install and phone.
 */
public class DeviceInfo {
	private final Context context;

	public DeviceInfo(Context context) {
		this.context = context;
	}

	/**
	 * The app's versionCode from its package; 0 when it can't be read.
	 */
	public int getVersionCode() {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	/**
	 * The phone's IMEI; the Android id where the phone does not give it.
	 */
	public String getDeviceId() {
		String id = null;
		try {
			// Without the phone permission this throws SecurityException, which is treated like a
			// missing id.
			id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (SecurityException e) {
		}
		if (CommonUtils.isBlank(id))
			id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return id;
	}
}
