/*
 * Declares a single no-argument callback to run when an action fires.
 */
package tx.android.ui;

public interface ActionCallback {
	public void onAction();
}
