/*
 * Shows or hides the message screen's loading layout from handler messages. The callback's
 * pageIndex field (0) acts as the show code and its pageSize field (1) as the hide code.
 */
package tx.xzyb.activities.membercenter.feedbackandmsg;

import android.os.Handler;
import android.view.View;

import app.xzyb.R;

class LoadingViewHandler extends Handler {

    final MessageLoadingCallback callback;

    LoadingViewHandler(final MessageLoadingCallback callback) {
        this.callback = callback;
    }

    @Override
    public void handleMessage(final android.os.Message msg) {
        // If the loading layout is not in the current content view, the message is ignored.
        final View view = callback.message.findViewById(R.id.RelativeLayout1);
        if (view != null) {
            // With the default codes, what 0 makes the layout visible and what 1 hides it. Any
            // other value changes nothing.
            if (msg.what == callback.pageIndex) {
                view.setVisibility(View.VISIBLE);
            } else if (msg.what == callback.pageSize) {
                view.setVisibility(View.GONE);
            }
        }
    }

}
