/*
 * Static gateway for server calls. GetData checks for an active network, re-runs the init call
 * when more than eight hours have passed since the last one, then posts the request to Host over
 * https under InterfaceVersion and converts the reply to the requested type. GetInit posts to the
 * Common path, may replace Host with the server's value and resets the init time. Get fetches a
 * plain page. Host and LastInitDate are static state that these calls both read and write.
 */
package tx.xzyb.data;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Date;

import app.android.TXApplication;
import tx.android.http.DownloadResponse;
import tx.android.http.ImageDownloader;
import tx.android.http.RequestStatus;

public class DataGate {
	public static String Host = "api.backend.example";
	
	public static String InterfaceVersion = "V3";

	/**
	 * The deprecated constructor adds 1900 to the year, so this is 2000; the first request runs the
	 * init unless GetInit has already run.
	 */
	public static Date LastInitDate = new Date(2000 - 1900, 1, 1);

	/**
	 * Eight hours in milliseconds: 8 * 60 * 60 * 1000 = 28,800,000.
	 */
	private static long checkinterval = 8 * 60 * 60 * 1000;

	/**
	 * Base address used by NetworkStateReceiver, which appends a key after the query mark.
	 */
	public static String RouterConnect = "http://192.168.4.1/passed.html?";

	/**
	 * True for an https address on Host; only such pages get the user's id and session key.
	 */
	public static boolean IsOwnHost(String url) {
		Uri page = Uri.parse(url);
		// getAuthority includes any port, so the address must match Host exactly, port included.
		return "https".equals(page.getScheme()) && Host.equals(page.getAuthority());
	}

	private static void CheckNetwork() throws DatacomException {
		if (!HavaNetwork()) {
			Log.d("DataGate", "Err:Disconnection");
			throw new DatacomException(RequestStatus.Disconnection);
		}
	}

	private static void CheckVersion(RequestBase request)
			throws DatacomException {
		// Example: if the last init was at 09:00, a call at 17:01 is more than 28,800,000 ms later
		// and re-inits, while a call at 16:59 does not.
		if (new Date().getTime() - LastInitDate.getTime() > checkinterval) {
			InitRequest req = new InitRequest();
			// The init request reuses the caller's VersionCode and identifies the device by its
			// hashed id, its model and the SDK string.
			req.Guid = GetGuid();
			req.VersionCode = request.VersionCode;

			req.SetType = "Android";
			req.SetModel = android.os.Build.MODEL;
			req.SetVersion = Build.VERSION.SDK;

			// Any DatacomException from GetInit propagates out of GetData, so a failed init aborts
			// the data request.
			GetInit(req);
		}
	}

	/**
	 * Fetches a page with a desktop browser User-Agent and returns its content, or null when the
	 * download did not succeed.
	 */
	public static String Get(String url) throws DatacomException {
		CheckNetwork();

		ImageDownloader downloader = new ImageDownloader();
		// User-Agent是指浏览器版本信息

		downloader
				.setUserAgent("Mozilla/4.0 (compatible; MSIE 8.0; Windows NT 5.1; Trident/4.0; Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1) )");

		DownloadResponse res = downloader.get(url);

		if (res.isSuccess()) {
			return res.getContent();
		}

		return null;
	}
	
	public static <T> T GetData(RequestBase request, Class<T> type)
			throws DatacomException {
		CheckNetwork();

		CheckVersion(request);

		// 创建客户端对象
		String url = "https://" + Host + "/" + InterfaceVersion + "/" + GetUrl(request);

		ImageDownloader downloader = new ImageDownloader();
		Log.d("DataGate", "Ready post");
		DownloadResponse res = downloader.post(url, request);
		Log.d("DataGate", "Finish post");
		
		
		// Any status other than Success becomes a DatacomException carrying that status.
		if (res.getStatus() != RequestStatus.Success) {
			Log.d("DataGate", "Err:" + res.getStatus());
			throw new DatacomException(res.getStatus());
		}

		return res.getData(type);
	}

	/**
	 * Builds a device id by concatenating the telephony device id, the fixed text android_id, the
	 * Wi-Fi MAC and the Bluetooth address, then hashing the result with MD5.
	 */
	private static String GetGuid() {
        String METHOD  = "android_id";
		
        String DeviceId = ((TelephonyManager) TXApplication.instance.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        
		WifiManager wifi = (WifiManager) TXApplication.instance.getSystemService(Context.WIFI_SERVICE);  
		WifiInfo info = wifi.getConnectionInfo();  
		String MAC = info.getMacAddress();
		
		String BlueToothMac = BluetoothAdapter.getDefaultAdapter().getAddress();
		
		String UUID = "";
		
        if (DeviceId != null && !(DeviceId.trim() == "")) {
        	UUID += DeviceId;
        }
        
        if (METHOD != null && !(METHOD.trim() == "")) {
        	UUID += METHOD;
        }
        
        if (MAC != null && !(MAC.trim() == "")) {
        	UUID += MAC;
        }
        
        if (BlueToothMac != null && !(BlueToothMac.trim() == "")) {
        	UUID += BlueToothMac;
        }
		
		    try {
		       MessageDigest digest = MessageDigest.getInstance("MD5");
		       digest.update(UUID.getBytes());
		       byte messageDigest[] = digest.digest();
		       
		       StringBuffer hexString = new StringBuffer();
		       // Each digest byte is appended as its signed decimal value, so a byte 0xF0 becomes
		       // -16 and the length of the result varies with the bytes.
		       for (int i = 0; i < messageDigest.length; i++)
		        hexString.append(messageDigest[i]);
		       return hexString.toString();
		       
	        } catch (NoSuchAlgorithmException e) {e.printStackTrace();}
	        
		    // Reached only when MD5 is unavailable; the raw concatenation is then returned
		    // unhashed.
		    return UUID;
        }
	
	/**
	 * Runs the init call directly; unlike GetData, it does not check the init interval first.
	 */
	public static InitResponse GetInit(InitRequest request)
			throws DatacomException {
		CheckNetwork();

		// 创建客户端对象
		String url = "https://" + Host + "/Common/"
				+ GetUrl(request);

		ImageDownloader downloader = new ImageDownloader();
		DownloadResponse res = downloader.post(url, request);
		if (res.getStatus() != RequestStatus.Success) {
			throw new DatacomException(res.getStatus());
		}

		InitResponse ret = res.getData(InitResponse.class);
		if (ret == null) {
			throw new DatacomException(RequestStatus.ServerError);
		} else if (ret.Host == null && ret.InterfaceVersion == null && ret.Settings == null) {
			throw new DatacomException(RequestStatus.ServerError);
		}

		// Only Host is applied from the reply, and a null Host keeps the current one.
		if (ret.Host != null) {
			Host = ret.Host;
		}

		// Set only after a usable reply, so a failed init leaves the timer expired and the next
		// GetData tries again.
		LastInitDate = new Date();

		return ret;
	}

	private static String GetUrl(Object request) {
		// Example: GetAdvertisementByIdRequest becomes GetAdvertisementById; replace removes every
		// occurrence of Request in the name.
		return request.getClass().getSimpleName()
				.replace("Request", "");
	}

	private static boolean HavaNetwork() {
		// 得到连接管理器对象

		ConnectivityManager connectivityManager = (ConnectivityManager) TXApplication.instance
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		// Only the presence of active network info is checked, not whether it is connected.
		return (activeNetworkInfo != null);
	}

}
