package tx.xzyb.lockscreen;

import android.app.Activity;

import app.xzyb.MessageType;
import app.xzyb.ViewCallback;

/**
 * Adapts the LockScreenFragment's host activity as a ViewCallback.
 * All methods except getActivity are no-ops.
 */
class HostActivityCallback implements ViewCallback {
    final LockScreenFragment activity;

    HostActivityCallback(LockScreenFragment activity) {
        this.activity = activity;
    }

    @Override
    public void showMessage(MessageType messageType, String message, int scoreAmount) {
    }

    @Override
    public void showToast(String message) {
    }

    @Override
    public void onError(Exception e) {
        // no-op
    }

    @Override
    public void clearState() {
        // no-op
    }

    @Override
    public Activity getActivity() {
        // Read on every call rather than kept at construction, so it follows later changes to
        // hostActivity.
        return activity.hostActivity;
    }

    @Override
    public void showLoading() {
        // no-op
    }

    @Override
    public void hideLoading() {
        // no-op
    }
}
