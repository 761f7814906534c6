package app.android.utils;

/**
 * One row of the image cache (tx.android.download.ImageDatabase): the image bytes by their url,
 * and when they were last used.
 */
public class DownloadImage {
	public String imgurl;
	public byte[] data;
	/**
	 * When the row was last used, in whatever unit the cache writes.
	 */
	public long lastuse;
}
