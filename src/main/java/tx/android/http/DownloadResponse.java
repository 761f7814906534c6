package tx.android.http;

import java.nio.charset.Charset;

import app.android.utils.JsonUtils;

/**
 * Reply of one request: its status, the requested URL and the body as received.
 */
public class DownloadResponse {
	/**
	 * Starts as Disconnection, so a response that is never filled in reads as a failed connection.
	 */
	RequestStatus status = RequestStatus.Disconnection;
	String url;
	protected byte[] data;
	String charset;

	public DownloadResponse(String url) {
		this.url = url;
	}

	public RequestStatus getStatus() {
		return status;
	}

	public boolean isSuccess() {
		return status == RequestStatus.Success;
	}

	/**
	 * The requested URL, also after redirects.
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * The body as text, in the charset the reply names (UTF-8 when it names none).
	 */
	public String getContent() {
		if (data == null)
			return null;
		// An unknown or malformed charset name throws, the exception is ignored, and UTF-8 stays.
		Charset cs = Charset.forName("UTF-8");
		try {
			if (charset != null)
				cs = Charset.forName(charset);
		} catch (Exception e) {
		}
		return new String(data, cs);
	}

	/**
	 * The body read as JSON into the public fields of the given class; null when it can't be read.
	 */
	public <T> T getData(Class<T> type) {
		String content = getContent();
		if (content == null)
			return null;
		try {
			return JsonUtils.fromJson(content, type);
		} catch (Exception e) {
			return null;
		}
	}
}
