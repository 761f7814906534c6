package tx.xzyb.activities.membercenter.exchange;

import android.os.Handler;
import android.os.Message;

class LifeCommentsHandler extends Handler {

    final LifeComments lifeComments;

    LifeCommentsHandler(LifeComments context) {
        lifeComments = context;
    }

    @Override
    public void handleMessage(Message message) {
        // After a comment is posted, the input is cleared and the list is rebuilt starting from
        // its first page.
        if (message.what == lifeComments.commentWhat) {
            lifeComments.getInputText().setText("");
            lifeComments.commentPagerView.clearViews();
            lifeComments.commentPagerView.reset();
            lifeComments.commentPagerView.loadNextPage();
        }
    }

}
