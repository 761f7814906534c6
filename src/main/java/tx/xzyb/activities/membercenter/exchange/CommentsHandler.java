package tx.xzyb.activities.membercenter.exchange;

import android.os.Handler;
import android.os.Message;

class CommentsHandler extends Handler {

    final Comments comments;

    CommentsHandler(Comments context) {
        comments = context;
    }

    @Override
    public void handleMessage(Message message) {
        // After a comment is posted, the input is cleared and the list is emptied and then
        // reloaded from its first page.
        if (message.what == comments.successWhat) {
            comments.getInputEditText().setText("");
            comments.commentPager.clearViews();
            comments.commentPager.reset();
            comments.commentPager.loadNextPage();
        }
    }

}
