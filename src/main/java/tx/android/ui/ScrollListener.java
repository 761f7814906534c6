/*
 * Callback told with the ControlableScrollView when ScrollEndNotifier runs.
 */
package tx.android.ui;

public interface ScrollListener{
	public void onScrollEnd(ControlableScrollView scrollView);
}
