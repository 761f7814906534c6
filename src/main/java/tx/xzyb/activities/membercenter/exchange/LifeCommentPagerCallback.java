/*
 * Adapts a LifeCommentPagerView to ViewCallback. Activity lookups, messages and state clearing
 * pass to the pager's parent context, while errors go to the pager view itself.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.app.Activity;

import app.xzyb.MessageType;
import app.xzyb.ViewCallback;

class LifeCommentPagerCallback implements ViewCallback {

    final LifeCommentPagerView lifeCommentPagerView;

    LifeCommentPagerCallback(LifeCommentPagerView context) {
        lifeCommentPagerView = context;
    }

    @Override
    public Activity getActivity() {
        return lifeCommentPagerView.parentContext.getActivity();
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public void showMessage(MessageType type, String message, int duration) {
        lifeCommentPagerView.parentContext.showMessage(type, message, duration);
    }

    @Override
    public void onError(Exception ex) {
        // Errors are handled by the pager rather than by its parent context, unlike every other
        // forwarded call here.
        lifeCommentPagerView.onError(ex);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void clearState() {
        lifeCommentPagerView.parentContext.clearState();
    }
}
