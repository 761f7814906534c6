/*
 * ViewCallback given to FeedbackService while a feedback page loads. It forwards the activity,
 * messages and clearState to the pager view's parent callback. Errors are routed back to the pager
 * view itself. Toasts and the loading show/hide calls are dropped.
 */
package tx.xzyb.activities.membercenter.feedbackandmsg;

import android.app.Activity;

import app.xzyb.MessageType;
import app.xzyb.ViewCallback;

class FeedbacksPagerCallback implements ViewCallback {

    final FeedbacksPagerView pagerView;

    FeedbacksPagerCallback(final FeedbacksPagerView pagerView) {
        this.pagerView = pagerView;
    }

    @Override
    public Activity getActivity() {
        // parentCallback must already be set through setParentContext. Otherwise this and the
        // other forwarding methods throw NullPointerException.
        return pagerView.parentCallback.getActivity();
    }

    @Override
    public void showToast(final String text) {

    }

    @Override
    public void showMessage(final MessageType messageType, final String message,
            final int durationType) {
        pagerView.parentCallback.showMessage(messageType, message,
                durationType);
    }

    @Override
    public void onError(final Exception e) {
        pagerView.onError(e);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void clearState() {
        pagerView.parentCallback.clearState();
    }
}
