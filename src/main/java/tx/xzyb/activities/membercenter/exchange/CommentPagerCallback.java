/*
 * Adapts a CommentPagerView to the ViewCallback interface. Activity lookups, messages and state
 * clearing go to the pager's parent context. Errors go to the pager view itself.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.app.Activity;

import app.xzyb.MessageType;
import app.xzyb.ViewCallback;

class CommentPagerCallback implements ViewCallback {

    final CommentPagerView commentPagerView;

    CommentPagerCallback(CommentPagerView context) {
        commentPagerView = context;
    }

    @Override
    public Activity getActivity() {
        return commentPagerView.parentContext.getActivity();
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public void showMessage(MessageType type, String message, int duration) {
        commentPagerView.parentContext.showMessage(type, message, duration);
    }

    @Override
    public void onError(Exception ex) {
        // Unlike the other forwarded calls, errors are handled by the pager rather than by its
        // parent context.
        commentPagerView.onError(ex);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void clearState() {
        commentPagerView.parentContext.clearState();
    }
}
