/*
 * Handles the router request that NetworkStateReceiver sends. It prints the start, the body and
 * the finish to standard output and logs the failure body. It keeps the receiver but never calls
 * back into it.
 */
package tx.xzyb.common;

import android.util.Log;

class RouterResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

    final NetworkStateReceiver receiver;

    RouterResponseHandler(NetworkStateReceiver receiver) {
        this.receiver = receiver;
    }

    // 请求开始
    @Override
    public void onStart() {
        super.onStart();
        System.out.println("onStart");
    }

    // 请求成功
    @Override
    public void onSuccess(String responseBody) {
        System.out.println(responseBody);
    }

    // 请求失败
    @Override
    public void onFailure(Throwable error, String responseBody) {
        // Log.i rejects a null message, so a failure that has no body is logged through the
        // exception text instead.
        try {
            Log.i("路由器sendFailureMessage",responseBody);
        } catch (java.lang.Exception e) {
            Log.i("路由器sendFailureMessage",e.toString());
        }
    }

    // 请求结束
    @Override
    public void onFinish() {
        super.onFinish();
        System.out.println("onFinish");
    }

}
