package app.xzyb;

import java.io.File;
import java.util.Date;

import app.android.TXApplication;
import tx.android.lockscreen.DisableKeyguardService;
import tx.android.lockscreen.LockScreenManager;
import tx.exchange.util.CrashHandler;
import tx.xzyb.data.Ad;
import tx.xzyb.lockscreen.LockScreen;

/**
 * The application object. instance2, appInstance and cache are one and the same instance, so the
 * lock-screen ad that one part stores is the one the others read.
 */
public class XzybApp extends TXApplication {

	public static XzybApp instance2;
	public static XzybApp appInstance;
	public static XzybApp cache;

	/**
	 * True while the registration screen is in the foreground.
	 */
	public boolean enabled;

	/**
	 * The version the user chose to skip, as last read or written by InitService.
	 */
	public int count;

	/**
	 * Time of the last successful init, null until InitService reads or sets it.
	 */
	public Date date;

	/**
	 * The lock-screen ad currently shown.
	 */
	private Ad ad;

	@Override
	public void onCreate() {
		// Set before super.onCreate, so anything that runs during it can already reach the
		// instance through these fields.
		instance2 = this;
		appInstance = this;
		cache = this;
		super.onCreate();
	}

	@Override
	public void init() {
		LockScreenManager lockScreenManager = LockScreenManager.getInstance();
		lockScreenManager.setLockScreenActivity(LockScreen.class);
		// The lock screen activity is set before the manager is added as an initializer.
		addInitializer(lockScreenManager);
		getServiceClasses().add(DisableKeyguardService.class);
		CrashHandler.getInstance().init(this);
	}

	public Ad getAd() {
		return ad;
	}

	public void setAd(Ad ad) {
		this.ad = ad;
	}

	/**
	 * The image the user cropped for the lock-screen background.
	 */
	public File getCustomBgFile() {
		// Only builds the path. The file exists only after an image has been saved there.
		return new File(getFilesDirectory(null), "lockbg.jpg");
	}
}
