package app.xzyb;

/**
 * Receives the reply of a DataRequest on the main thread. An exception thrown by handleResult
 * (a bad status) is passed on to handleError.
 */
public interface ResultCallback {
	/**
	 * Runs on the main thread; throw to have the reply treated as a failure.
	 */
	void handleResult(Object result) throws Exception;

	void handleError(Exception ex);
}
