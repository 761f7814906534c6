/*
 * Receiver that, on each broadcast it gets, sends a GET to the router connect address with a key
 * read from resources. The request goes through an asynchronous HTTP client, and
 * RouterResponseHandler only prints or logs the reply. isNetworkAvailable is a static helper that
 * reports whether any network listed by the connectivity service is in the connected state.
 */
package tx.xzyb.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import app.xzyb.R;
import tx.xzyb.data.DataGate;

public class NetworkStateReceiver extends BroadcastReceiver {
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean result = false;
        NetworkInfo[] info = connectivity.getAllNetworkInfo();
        // A null array means no networks are known, so the result stays false; the loop stops at
        // the first connected entry.
        if (info != null) {
            for (int i = 0; i < info.length; i++) {
                if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /**
     * @功能描述 : 模拟GET访问路由显示链接
     */
    public void requestRouter(String url) {
        com.loopj.android.http.AsyncHttpClient httpClient = new com.loopj.android.http.AsyncHttpClient();
        httpClient.get(url, new RouterResponseHandler(this));
    }

    @Override
    public void onReceive(final Context context, Intent intent) {
        Log.i("NetworkStateReceiver","network state changed.");

        isNetworkAvailable(context);

        // The key string is appended directly, because the router address already ends in a query
        // mark.
        requestRouter(DataGate.RouterConnect+context.getString(R.string.readKey));
        Log.i("网络切换",DataGate.RouterConnect+context.getString(R.string.readKey));
    }
}
