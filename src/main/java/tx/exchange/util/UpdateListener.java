/*
 * Tells the caller whether the user cancelled the update dialog or started the download.
 */
package tx.exchange.util;

public interface UpdateListener
{
	public abstract void onCancel();
	public abstract void onDownload();
}
