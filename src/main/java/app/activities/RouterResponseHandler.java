/*
 * HTTP response callbacks for HomeActivity. Success and failure both open Index and finish
 * HomeActivity, so the response body is only printed or logged and never changes where the user
 * goes.
 */
package app.activities;

import android.content.Intent;
import android.util.Log;

import tx.xzyb.activities.membercenter.Index;

class RouterResponseHandler extends com.loopj.android.http.AsyncHttpResponseHandler {

	final HomeActivity activity;
	RouterResponseHandler(final HomeActivity activity1) {
		super();
		this.activity = activity1;

	}

	@Override
	public void onStart() {
		super.onStart();
		System.out.println("onStart");
	};

	@Override
	public void onSuccess(String content) {

		System.out.println(content);
		Intent intent = new Intent(activity, Index.class);
		activity.startActivity(intent);
		activity.finish();
	};

	@Override
	public void onFailure(Throwable error, String content) {
		// If logging the failure content throws, for instance when it is null, the exception text
		// is logged instead, so navigation still happens.
		try {
			Log.i("路由器sendFailureMessage", content);
		} catch (Exception e) {
			Log.i("路由器sendFailureMessage", e.toString());
		}

		Intent intent = new Intent(activity, Index.class);
		activity.startActivity(intent);
		activity.finish();
	}

	@Override
	public void onFinish() {
		super.onFinish();
		System.out.println("onFinish");
	};
}
