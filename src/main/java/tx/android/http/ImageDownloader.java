/*
 * Runs each request synchronously on the caller's thread: get and post both pass through execute,
 * which opens the connection, writes an optional body, waits for the status, requires 200, then
 * reads the whole body into the response along with the charset named by Content-Type. post first
 * turns the object into UTF-8 JSON bytes. Every outcome is written into the response's status, and
 * the finally block disconnects on every path, early returns included.
 */
package tx.android.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.android.utils.JsonUtils;

/**
 * Synchronous HTTP(S) client: GET, and POST of an object as a JSON body of its public fields
 * (JsonUtils, so dates go as "yyyy-MM-dd HH:mm:ss").
 * Failures come back as the response's RequestStatus, never as exceptions.
 */
public class ImageDownloader {
	private static final int CONNECT_TIMEOUT = 15000;
	private static final int READ_TIMEOUT = 30000;

	private String userAgent;

	public ImageDownloader() {
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public DownloadResponse get(String url) {
		return execute(url, null, new DownloadResponse(url));
	}

	public DownloadResponse post(String url, Object request) {
		byte[] body = JsonUtils.toJson(request).getBytes(java.nio.charset.Charset.forName("UTF-8"));
		return execute(url, body, new DownloadResponse(url));
	}

	/**
	 * GET when body is null, else POST of the JSON body; fills in and returns response.
	 */
	protected <R extends DownloadResponse> R execute(String url, byte[] body, R response) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(CONNECT_TIMEOUT);
			conn.setReadTimeout(READ_TIMEOUT);
			if (userAgent != null)
				conn.setRequestProperty("User-Agent", userAgent);
			if (body != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
				conn.setFixedLengthStreamingMode(body.length);
			}
			try {
				if (body != null) {
					OutputStream out = conn.getOutputStream();
					out.write(body);
					out.close();
				}
				// This is the first call that waits for the server, so a timeout here maps to
				// Timeout and any other I/O failure to Disconnection.
				conn.getResponseCode();
			} catch (SocketTimeoutException e) {
				response.status = RequestStatus.Timeout;
				return response;
			} catch (IOException e) {
				response.status = RequestStatus.Disconnection;
				return response;
			}

			// Any other code, such as 204 or a redirect that is not followed, ends as ServerError
			// with data still null.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				response.status = RequestStatus.ServerError;
				return response;
			}
			response.charset = charsetOf(conn.getContentType());
			try {
				InputStream in = conn.getInputStream();
				ByteArrayOutputStream buffer = new ByteArrayOutputStream();
				byte[] chunk = new byte[8192];
				int n;
				while ((n = in.read(chunk)) != -1)
					buffer.write(chunk, 0, n);
				in.close();
				response.data = buffer.toByteArray();
				response.status = RequestStatus.Success;
			} catch (SocketTimeoutException e) {
				response.status = RequestStatus.Timeout;
			} catch (IOException e) {
				// Bytes are stored only after the stream reaches its end, so a broken read leaves
				// data null and getContent returns null.
				response.status = RequestStatus.Break;
			}
		} catch (Exception e) {
			// Catches failures outside the inner blocks, such as a malformed URL or a URL whose
			// connection is not an HttpURLConnection.
			response.status = RequestStatus.Disconnection;
		} finally {
			if (conn != null)
				conn.disconnect();
		}
		return response;
	}

	private static String charsetOf(String contentType) {
		if (contentType == null)
			return null;
		// Takes the token after charset= and drops an optional opening quote: text/html;
		// charset="GBK" gives GBK, and a type with no charset gives null.
		Matcher m = Pattern.compile("charset=\"?([^\";\\s]+)", Pattern.CASE_INSENSITIVE).matcher(contentType);
		return m.find() ? m.group(1) : null;
	}
}
