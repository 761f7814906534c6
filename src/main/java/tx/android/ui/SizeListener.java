/*
 * Callback given a new width and height; NetImageContainerNotifier calls it.
 */
package tx.android.ui;

public interface SizeListener {
	void onResize(int width,int height);
}
