package tx.xzyb.activities.membercenter.feedbackandmsg;

import android.app.Activity;
import android.os.Handler;

import app.xzyb.MessageType;
import app.xzyb.ViewCallback;

/**
 * ViewCallback given to MessageService while a message page loads. Messages, errors, clearState
 * and getActivity go straight to the message activity. showLoading and showToast post the show
 * code to LoadingViewHandler, and hideLoading posts the hide code. Despite their names, pageIndex
 * and pageSize here are these two codes, not paging values.
 */
class MessageLoadingCallback implements ViewCallback {

    final Message message;
    int pageIndex;
    int pageSize;
    Handler handler;

    MessageLoadingCallback(final Message message) {
        this.message = message;
        // 0 is the show code and 1 is the hide code, compared by LoadingViewHandler.
        pageIndex = 0;
        pageSize = 1;
        // The no-argument Handler constructor binds to the current thread's looper. The
        // constructing thread must have one, and the loading layout changes run there.
        handler = new LoadingViewHandler(this);
    }

    @Override
    public Activity getActivity() {
        return message;
    }

    @Override
    public void showToast(final String message) {
        // The toast text is ignored. The loading layout is shown, just as showLoading does.
        final android.os.Message msg = new android.os.Message();
        msg.what = pageIndex;
        handler.sendMessage(msg);
    }

    @Override
    public void showMessage(final MessageType messageType, final String message,
            final int durationType) {
        this.message.showMessage(messageType, message, durationType);
    }

    @Override
    public void onError(final Exception e) {
        message.onError(e);
    }

    @Override
    public void showLoading() {
        final android.os.Message msg = new android.os.Message();
        msg.what = pageIndex;
        handler.sendMessage(msg);
    }

    @Override
    public void hideLoading() {
        final android.os.Message msg = new android.os.Message();
        msg.what = pageSize;
        handler.sendMessage(msg);
    }

    @Override
    public void clearState() {
        message.clearState();
    }

}
