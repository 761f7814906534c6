package app.xzyb;

import android.app.Activity;

/**
 * The screen side of a service call: loading indicator, messages, errors and the host activity.
 */
public interface ViewCallback {
	Activity getActivity();

	void showToast(String message);

	void showMessage(MessageType type, String message, int duration);

	/**
	 * Both base screens hide the loading window before handling the error.
	 */
	void onError(Exception ex);

	void clearState();

	void showLoading();

	void hideLoading();
}
