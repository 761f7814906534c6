package tx.android.download;

/**
 * Reply of an image download: the same response as a request's, read as bytes.
 */
public class DownloadResponse extends tx.android.http.DownloadResponse {

	public DownloadResponse(String url) {
		super(url);
	}

	/**
	 * The same test as isSuccess: true only for RequestStatus.Success.
	 */
	public boolean isSuccessful() {
		return isSuccess();
	}

	/**
	 * The body as received; null when the download failed.
	 */
	public byte[] getData() {
		return data;
	}
}
