package tx.android.download;

/**
 * Told when an asynchronous download ends; called on the download's own thread.
 */
public interface ImageLoadCallback {
	void onLoadFinished(DownloadResponse response);

	/**
	 * ImageDownloader.download doesn't call this; it calls only onLoadFinished.
	 */
	void onLoadCancelled();
}
