package tx.android.download;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The image side of the downloader: a GET whose body is kept as bytes, either synchronous or on
 * a shared pool of background threads.
 */
public class ImageDownloader extends tx.android.http.ImageDownloader {
	/**
	 * All instances share four daemon threads; extra downloads wait in the queue, and the threads
	 * don't keep the process alive.
	 */
	private static final ExecutorService pool = Executors.newFixedThreadPool(4, new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "ImageDownloader");
			t.setDaemon(true);
			return t;
		}
	});

	public ImageDownloader() {
	}

	public DownloadResponse download(String url) {
		return execute(url, null, new DownloadResponse(url));
	}

	/**
	 * Downloads in the background; callback.onLoadFinished runs on the download thread.
	 */
	public void download(final ImageLoadCallback callback, final String url) {
		pool.execute(new Runnable() {
			@Override
			public void run() {
				// This runs on a pool thread, not the main thread; this path never calls
				// onLoadCancelled.
				callback.onLoadFinished(download(url));
			}
		});
	}
}
