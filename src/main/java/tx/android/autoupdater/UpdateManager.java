/*
 * Downloads the package at the given address on a new thread and writes its bytes to a file in the
 * app's external files folder, or in the internal one when there is none. On the main thread, it
 * then starts the package installer with a content address for that file. The worker thread does
 * only the fetch and the write. Every toast and the installer start are posted through the
 * main-looper handler. Missing data or a failed write ends with a failure toast and no install.
 */
package tx.android.autoupdater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import tx.android.download.DownloadResponse;
import tx.android.download.ImageDownloader;

/**
 * Downloads a new version's package in the background and hands it to the package installer.
 */
public class UpdateManager {
	private final Context context;
	private final String url;
	private final String title;
	/**
	 * Bound to the main looper, so runnables posted from the download thread run on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public UpdateManager(Context context, String url, String title) {
		this.context = context;
		this.url = url;
		this.title = title;
	}

	public void download() {
		toast(title + " 正在下载");
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The fetch blocks, which is why it runs here rather than on the caller's thread.
				DownloadResponse response = new ImageDownloader().download(url);
				File file = null;
				if (response.getData() != null) {
					file = save(response.getData());
				}
				// A null file covers both a response without data and a failed save.
				if (file == null) {
					Log.d("UpdateManager", "download failed: " + response.getStatus());
					toast(title + " 下载失败");
					return;
				}
				install(file);
			}
		}, "UpdateManager").start();
	}

	private File save(byte[] data) {
		// getExternalFilesDir returns null when shared storage is unavailable.
		File dir = context.getExternalFilesDir(null);
		if (dir == null)
			dir = context.getFilesDir();
		// A download address ending in xzyb-2.0.apk keeps that name; one with no path or another
		// ending is saved as update.apk.
		String name = Uri.parse(url).getLastPathSegment();
		if (name == null || !name.endsWith(".apk"))
			name = "update.apk";
		File file = new File(dir, name);
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				out.write(data);
			} finally {
				// Closes even when the write throws, and an IOException from either the write or
				// the close returns null.
				out.close();
			}
			return file;
		} catch (IOException e) {
			Log.d("UpdateManager", "save failed", e);
			return null;
		}
	}

	private void install(final File file) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// The installer reads the package through the FileProvider (res/xml/update_paths.xml):
				// a file:// address throws from Android 7 on, and a private file can't be read.
				Uri apk = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
				intent.setDataAndType(apk, "application/vnd.android.package-archive");
				// NEW_TASK lets a non-activity context start the installer, and the read grant
				// lets the installer open the content address.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
				context.startActivity(intent);
			}
		});
	}

	private void toast(final String text) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
