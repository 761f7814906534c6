package app.xzyb;

/**
 * Names of SharedPreferences groups, their keys, and intent extras kept with them.
 */
public final class PrefKeys {
	/** Group holding the saved login. */
	public static final String AUTH_GROUP = "Auth";
	/**
	 * Keys inside AUTH_GROUP. Renaming one loses the saved login.
	 */
	public static final String USERNAME = "UserName";
	public static final String PASSWORD = "Password";

	/** Session key, also the extra that carries it (or the phone number) between screens. */
	public static final String SESSION_KEY = "SessionKey";

	/** Group holding first-use values such as the skipped version. */
	public static final String FIRST_USE = "FirstUse";

	/** Group holding the lock-screen ad and what the user has done with it. */
	public static final String CACHE_AD_GROUP_NAME = "CacheAd";
	/**
	 * Keys inside CACHE_AD_GROUP_NAME: the stored ad's id and the flags for what the user did with
	 * it.
	 */
	public static final String CACHE_AD_ID = "AdId";
	public static final String CACHE_AD_IS_UNLOCK = "IsUnlock";
	public static final String CACHE_AD_IS_VIEW_DETAIL = "IsViewDetail";
	public static final String CACHE_AD_IS_FAVICON = "IsFavicon";
	public static final String CACHE_AD_IS_SHARE = "IsShare";
}
