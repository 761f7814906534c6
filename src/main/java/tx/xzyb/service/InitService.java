/*
 * Runs the app's startup initialization and decides whether an update is offered. If the last
 * successful init is missing or older than four hours, checkInit re-runs the init request on a
 * background thread; otherwise it reports the update status at once. On a reply, onInitResponse
 * saves the returned settings, stamps the init time and reports the status. The last init time and
 * the skipped version live on the shared app instance and are persisted in SharedPreferences.
 * setCallback must be called before checkInit or startInit, since both paths call the callback
 * without a null check.
 */
package tx.xzyb.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import java.util.Date;

import app.android.utils.DeviceInfo;
import app.xzyb.AppStore;
import app.xzyb.PrefKeys;
import app.xzyb.R;
import app.xzyb.XzybApp;
import tx.xzyb.data.DataGate;
import tx.xzyb.data.DatacomException;
import tx.xzyb.data.InitRequest;
import tx.xzyb.data.InitResponse;
import tx.xzyb.data.LastVersion;

/**
 * 服务初始化 取得当前版本：升级的情况
 * 跳过的情况
 */
public class InitService {
	
	public static int STATUS_NONE = 0, STATUS_OPTIONAL = 1, STATUS_REQUIRED = 2;
	public static int SKIP_NONE=1, SKIP_ONE=2, SKIP_TWO=3;
	/**
	 * Four hours in milliseconds: 4 × 3600 × 1000 = 14,400,000.
	 */
	private static int INIT_INTERVAL = 4 * 3600 * 1000; 
	/**
	 * Because this flag is static, it blocks overlapping init requests across all instances. It is
	 * reset both on success and on DatacomException.
	 */
	static boolean initInProgress = false;
	InitListener callback;
	private Context context;
	
	public InitService(Context context){
		this.context = context;
	}
	
	public static int getSkipVersion(Context context) {
		SharedPreferences pref = context.getApplicationContext().getSharedPreferences(PrefKeys.FIRST_USE, Context.MODE_PRIVATE);
		// Defaults to 1 when nothing is stored, and the value read is cached on the app instance.
		XzybApp.appInstance.count = pref.getInt("SkipVersion", 1);
		return XzybApp.appInstance.count;
	}
	
	public static void setLastInitTime(Date date) {
		XzybApp.appInstance.date = date;
		
		// A null date clears only the in-memory value; the stored time stays.
		if (date != null) {
			SharedPreferences pref = XzybApp.appInstance.getApplicationContext().getSharedPreferences("GlobalValue", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = pref.edit();
			editor.putLong("LastInitTime", date.getTime());
			editor.commit();
		}
	}

	public void setCallback(InitListener callback) {
		this.callback = callback;
	}
	
	public void checkInit() {
		
		if (InitService.isInitExpired()) {
			Log.d("InitService", "reStart()");
			startInit();
		}
		else {
			Log.d("InitService", "callback.InitSuccess(getUpdateStatus())");
			callback.onStatus(getUpdateStatus()); 
		}
	}
	
	public static boolean isInitExpired() {
		
		// For example, a last init 5 hours ago gives 18,000,000 > 14,400,000, so init runs again.
		return (getLastInitTime() == null) || (new Date().getTime() - getLastInitTime().getTime() > INIT_INTERVAL);
	}
	
	public static Date getLastInitTime() {
		
		if (XzybApp.appInstance.date == null) {
			SharedPreferences pref =  XzybApp.appInstance.getApplicationContext().getSharedPreferences("GlobalValue", Context.MODE_PRIVATE);
			long time = pref.getLong("LastInitTime", 0);
			// A stored 0 means no time was ever saved, so null is returned and init counts as
			// expired.
			if (time != 0) {
				XzybApp.appInstance.date = new Date(time);
			}
		}
		
		return  XzybApp.appInstance.date;
	}
	
	public static boolean isUpdateAvailable(int currentVersionCode, Context context) {
		// For example, latest 8 with installed 5 and skipped 8 gives false; with skipped 7 it
		// gives true.
		return( AppStore.getSettings().LastVersion.VersionCode != 0
			&& AppStore.getSettings().LastVersion.VersionCode > currentVersionCode 
			    && AppStore.getSettings().LastVersion.VersionCode != getSkipVersion( context));
	}
	
	public static void setSkipVersion(int version, Context context) {
		XzybApp.appInstance.count = version;
		SharedPreferences pref = context.getApplicationContext().getSharedPreferences(PrefKeys.FIRST_USE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("SkipVersion", XzybApp.appInstance.count);
		editor.commit();		
	}
	
	public int getUpdateStatus() {
		if (AppStore.getSettings().LastVersion == null) return STATUS_NONE;
		
		LastVersion lastVersion = AppStore.getSettings().LastVersion;
		DeviceInfo info = new DeviceInfo(this.context);
		
		// For example, with latest 8 and minimum compatible 6: installed 5 gives REQUIRED,
		// installed 7 gives OPTIONAL and installed 8 gives NONE. An unknown installed code of 0
		// yields NONE.
		if (lastVersion.VersionCode <= info.getVersionCode()) 
			return STATUS_NONE;	// 用户已经最是新版本，不需要升级
		else if (info.getVersionCode() < lastVersion.LastCompatibleVersionCode) // 当前版本低于最低兼容版本
			return info.getVersionCode() != 0 ? STATUS_REQUIRED : STATUS_NONE;
		else 
			return STATUS_OPTIONAL; // 可选升级
		
	}
	
	public void startInit() {

        if (!initInProgress) {
            initInProgress = true;
            final InitRequest request = new InitRequest();
            request.SetType = AppStore.PLATFORM;
            request.SetModel = Build.MODEL;
            request.SetVersion = Build.VERSION.RELEASE;
            request.VersionCode = new DeviceInfo(this.context.getApplicationContext()).getVersionCode();
            request.Guid = AppStore.getSessionKey();
            Resources res = this.context.getApplicationContext().getResources();
            request.Channel = res.getString(R.string.channel);

            // The network call runs off the main thread, so the callback methods are invoked on
            // this background thread.
            new Thread() {
                @Override
                public void run() {
                    try {
                        InitResponse response = DataGate.GetInit(request);
                        onInitResponse(response);
                    } catch (DatacomException ex) {
                        initInProgress = false;
                        callback.onInitError(ex);
                    }
                }
            }.start();
        }
    }
	
	/**
	 * 收到Init服务API的返回时调用此方法
	 * @param resp
	 */
	private void onInitResponse(InitResponse resp) {
		initInProgress = false;
		
		// Settings are saved before the status is computed, because getUpdateStatus reads them
		// back from AppStore.
		AppStore.saveSettings(resp.Settings);
		setLastInitTime(new Date());
		
        callback.onStatus(getUpdateStatus());
	}
}
