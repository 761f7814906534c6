package app.xzyb;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import tx.xzyb.data.DataGate;
import tx.xzyb.data.RequestBase;

/**
 * One server call: DataGate.GetData runs off the main thread, then the callback gets the reply
 * (handleResult) or the failure (handleError) on the main thread. An exception thrown by
 * handleResult goes to handleError.
 */
public class DataRequest<T> {
	/**
	 * Bound to the main looper, so the callback always runs on the main thread, whichever thread
	 * called execute.
	 */
	private static final Handler mainHandler = new Handler(Looper.getMainLooper());

	private final Class<T> type;
	private final ResultCallback callback;

	public DataRequest(Class<T> type, ResultCallback callback) {
		this.type = type;
		this.callback = callback;
	}

	public void execute(final RequestBase request) {
		// Runs on the shared AsyncTask pool, so several requests can run at once and their replies
		// can arrive in any order.
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				try {
					final T result = DataGate.GetData(request, type);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							deliver(result);
						}
					});
				} catch (final Exception ex) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callback.handleError(ex);
						}
					});
				}
			}
		});
	}

	private void deliver(T result) {
		try {
			// A bad status thrown here reaches handleError, the same way as a failed call.
			callback.handleResult(result);
		} catch (Exception ex) {
			callback.handleError(ex);
		}
	}
}
