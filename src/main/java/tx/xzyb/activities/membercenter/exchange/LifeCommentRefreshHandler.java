/*
 * Refreshes the life comment pager's count text when a message arrives whose what equals the
 * pager's refreshWhat. Other messages are ignored.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.os.Handler;
import android.os.Message;

class LifeCommentRefreshHandler extends Handler {

    final LifeCommentPagerView lifeCommentPagerView;

    LifeCommentRefreshHandler(LifeCommentPagerView context) {
        lifeCommentPagerView = context;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == lifeCommentPagerView.refreshWhat) {
            lifeCommentPagerView.updateCountText();
        }
    }
}
