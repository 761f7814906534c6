/*
 * A Handler that CommentPagerView posts to after each comments response, so the count and explain
 * views are updated on the thread that created the view.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.os.Handler;
import android.os.Message;

class CommentRefreshHandler extends Handler {

    final CommentPagerView commentPagerView;

    CommentRefreshHandler(CommentPagerView context) {
        commentPagerView = context;
    }

    @Override
    public void handleMessage(Message message) {
        // Only messages whose what equals the view's refreshWhat (1 by default) trigger an update;
        // any other code is ignored.
        if (message.what == commentPagerView.refreshWhat) {
            commentPagerView.updateCountText();
        }
    }
}
