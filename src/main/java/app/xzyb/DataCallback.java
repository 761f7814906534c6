package app.xzyb;

/**
 * Hands one value back to whoever asked for it (a dialog's result, for instance).
 */
public interface DataCallback<T> {
	/**
	 * Which thread calls this depends on the code that sends the value.
	 */
	void onData(T data);
}
