package tx.xzyb.activities.membercenter;

import android.app.Activity;

import app.xzyb.MessageType;
import app.xzyb.ViewCallback;

/**
 * Forwards discount card pager callbacks to its parent; toast and loading calls are ignored, since the
 * pager shows its own loading row.
 */
class DiscountCardCallback implements ViewCallback {

	final DiscountCardPageView pager;

	DiscountCardCallback(DiscountCardPageView pager){
		this.pager = pager;
	}

	@Override
	public Activity getActivity() {
		// These calls go through parentContext, so it must be set before the pager's first
		// callback.
		return pager.parentContext.getActivity();
	}

	@Override
	public void showToast(String message) {

	}

	@Override
	public void showMessage(MessageType type, String message, int duration) {
		pager.parentContext.showMessage(type,message,duration);
	}

	@Override
	public void onError(Exception ex) {
		// Errors go to the pager itself, not to its parent.
		pager.onError(ex);
	}

	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {

	}

	@Override
	public void clearState() {
		pager.parentContext.clearState();
	}

}
