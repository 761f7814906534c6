/*
 * Adapts ViewCallback for a FaviconsPagerView's API calls. Activity lookup, messages and
 * clear-state are forwarded to the pager's parent context, errors go to the pager itself, and the
 * toast and loading calls do nothing. The parent context must be set before any of the forwarding
 * calls run.
 */
package tx.xzyb.activities.membercenter.dhscfx;

import android.app.Activity;

import app.xzyb.MessageType;
import app.xzyb.ViewCallback;

class FaviconsPagerCallback implements ViewCallback {
    final FaviconsPagerView pagerView;

    FaviconsPagerCallback(FaviconsPagerView pagerView) {
        this.pagerView = pagerView;
    }

    @Override
    public Activity getActivity() {
        return pagerView.parentContext.getActivity();
    }

    @Override
    public void showToast(String text) {

    }

    @Override
    public void showMessage(MessageType messageType, String text, int durationMSeconds) {
        pagerView.parentContext.showMessage(messageType, text, durationMSeconds);
    }

    @Override
    public void onError(Exception exception) {
        // Errors go through the pager rather than straight to the parent, so the pager decides how
        // they are reported.
        pagerView.onError(exception);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void clearState() {
        pagerView.parentContext.clearState();
    }
}
