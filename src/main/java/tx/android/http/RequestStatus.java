package tx.android.http;

/**
 * Outcome of a request at the transport level; DatacomException gives each its message.
 */
public enum RequestStatus {
	/** HTTP 200 and the whole body read. */
	Success,
	/** No connection could be made (no route, refused, unknown host). */
	Disconnection,
	/** Connecting or reading took too long. */
	Timeout,
	/** The connection broke while the reply was being read. */
	Break,
	/** The server answered with a status other than 200. */
	ServerError
}
