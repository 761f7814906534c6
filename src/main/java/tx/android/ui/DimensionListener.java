/*
 * Callback that reports a new width and height to a listener.
 */
package tx.android.ui;

public interface DimensionListener {
	void onSizeChange(int width,int height);
}
