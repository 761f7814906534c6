package app.xzyb;

import android.content.Context;
import android.content.SharedPreferences;

import app.android.TXApplication;
import app.android.utils.JsonUtils;
import tx.xzyb.data.Settings;
import tx.xzyb.data.UserInfo;

/**
 * The session, the signed-in user, the server settings and the lock background choice, kept in
 * SharedPreferences (user and settings as JSON) and held in memory once read.
 */
public class AppStore {
	/**
	 * The SetType sent to the server.
	 */
	public static final String PLATFORM = "Android";

	/**
	 * Renaming any of these keys loses the values already stored under the old name.
	 */
	private static final String GROUP = "AppStore";
	private static final String KEY_SESSION = "SessionKey";
	private static final String KEY_USER = "User";
	private static final String KEY_SETTINGS = "Settings";
	private static final String KEY_LOCK_BG_TYPE = "LockBgType";
	private static final String KEY_LOCK_BG_RES = "LockBgRes";

	/**
	 * Lock background types: none chosen yet (the first built-in one shows), a built-in one, the
	 * user's own image.
	 */
	private static final int LOCK_BG_NONE = -1, LOCK_BG_DEFAULT = 0, LOCK_BG_CUSTOM = 1;

	/**
	 * Only the index into this array is stored, so new backgrounds go at the end to keep saved
	 * choices.
	 */
	private static final int[] lockBgResIds = { R.drawable.lock_bg_1, R.drawable.lock_bg_2,
			R.drawable.lock_bg_3 };

	private static UserInfo user;
	private static Settings settings;

	private static SharedPreferences prefs() {
		return TXApplication.instance.getSharedPreferences(GROUP, Context.MODE_PRIVATE);
	}

	public static String getSessionKey() {
		return prefs().getString(KEY_SESSION, null);
	}

	public static void setSessionKey(String sessionKey) {
		// commit writes synchronously on the calling thread.
		prefs().edit().putString(KEY_SESSION, sessionKey).commit();
	}

	/**
	 * Forgets the session and the user, after the server refused the session key.
	 */
	public static void clearSession() {
		// putString with null removes the key, so getSessionKey returns null afterwards.
		setSessionKey(null);
		saveUser(null);
	}

	/**
	 * The signed-in user, or null.
	 */
	public static synchronized UserInfo getUser() {
		// Prefs are read only while no user is cached. After saveUser(null) the stored value is
		// gone as well, so this returns null.
		if (user == null) {
			String json = prefs().getString(KEY_USER, null);
			if (json != null)
				user = JsonUtils.fromJson(json, UserInfo.class);
		}
		return user;
	}

	public static synchronized void saveUser(UserInfo userInfo) {
		user = userInfo;
		prefs().edit().putString(KEY_USER, userInfo == null ? null : JsonUtils.toJson(userInfo)).commit();
	}

	/**
	 * The settings from the last init; empty settings until one has succeeded.
	 */
	public static synchronized Settings getSettings() {
		if (settings == null) {
			String json = prefs().getString(KEY_SETTINGS, null);
			if (json != null)
				settings = JsonUtils.fromJson(json, Settings.class);
			// Never returns null: when nothing is stored, or the JSON parses to null, a fresh
			// Settings is used.
			if (settings == null)
				settings = new Settings();
		}
		return settings;
	}

	public static synchronized void saveSettings(Settings s) {
		settings = s;
		// saveSettings(null) removes the key; the next getSettings then returns empty settings.
		prefs().edit().putString(KEY_SETTINGS, s == null ? null : JsonUtils.toJson(s)).commit();
	}

	/**
	 * -1 none chosen, 0 a built-in background (getLockBgRes), 1 the user's image.
	 */
	public static int getLockBgType() {
		return prefs().getInt(KEY_LOCK_BG_TYPE, LOCK_BG_NONE);
	}

	/**
	 * The built-in backgrounds the user can choose from.
	 */
	public static int[] getLockBgResIds() {
		return lockBgResIds;
	}

	/**
	 * The chosen built-in background; the first one when none was chosen. The choice is stored
	 * as its place in getLockBgResIds, which stays the same across builds.
	 */
	public static int getLockBgRes() {
		int index = prefs().getInt(KEY_LOCK_BG_RES, 0);
		// A stored index out of range, for example after the array shrank, falls back to the first
		// background.
		if (index < 0 || index >= lockBgResIds.length)
			index = 0;
		return lockBgResIds[index];
	}

	public static void setDefaultLockBg(int resId) {
		// An id that is not in the list changes nothing.
		for (int i = 0; i < lockBgResIds.length; i++) {
			if (lockBgResIds[i] == resId) {
				prefs().edit().putInt(KEY_LOCK_BG_TYPE, LOCK_BG_DEFAULT).putInt(KEY_LOCK_BG_RES, i).commit();
				return;
			}
		}
	}

	public static void useCustomLockBg() {
		// The built-in index is kept, and getLockBgRes still returns it.
		prefs().edit().putInt(KEY_LOCK_BG_TYPE, LOCK_BG_CUSTOM).commit();
	}
}
