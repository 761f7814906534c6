package tx.xzyb.lockscreen;

import android.app.Activity;

import app.xzyb.MessageType;
import app.xzyb.ViewCallback;

/**
 * Adapts a MsgItem's activity as a ViewCallback for MessageService.
 * All methods except getActivity are no-ops.
 */
class MsgItemCallback implements ViewCallback {
	final MsgItem item;

	MsgItemCallback(MsgItem item) {
		this.item = item;
	}

	@Override
	public Activity getActivity() {
		// Delegates on every call, so MessageService gets whatever activity MessageFragment set on
		// the item.
		return item.getActivity();
	}

	@Override
	public void showToast(String message) {
	}

	@Override
	public void showMessage(MessageType type, String message, int duration) {
	}

	@Override
	public void onError(Exception ex) {
	}

	@Override
	public void clearState() {
	}

	@Override
	public void showLoading() {
	}

	@Override
	public void hideLoading() {
	}
}
