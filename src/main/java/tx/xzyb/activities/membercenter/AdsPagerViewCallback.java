/*
 * Adapts an AdsPagerView to ViewCallback. The activity, messages and state clearing are delegated
 * to the pager's parent context, and errors go to the pager itself. Toasts and loading indicators
 * are dropped.
 */
package tx.xzyb.activities.membercenter;

import android.app.Activity;

import app.xzyb.MessageType;
import app.xzyb.ViewCallback;

class AdsPagerViewCallback implements ViewCallback {
	final AdsPagerView pagerView;
	AdsPagerViewCallback(AdsPagerView view){
		this.pagerView = view;
	}
	
	public Activity getActivity() {
		return this.pagerView.parentContext.getActivity();
	}

	public void showToast(String message) {
		//dont show any toast message 
	}

	public void showMessage(MessageType type, String message, int duration) {
		this.pagerView.parentContext.showMessage(type, message, duration);
	}
	
	public void onError(Exception ex) {
		this.pagerView.onError(ex);
	}

	public void showLoading() {
	}

	public void hideLoading() {
	}

	public void clearState() {
		this.pagerView.parentContext.clearState();
	}	
}
