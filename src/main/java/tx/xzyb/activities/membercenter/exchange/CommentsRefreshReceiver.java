package tx.xzyb.activities.membercenter.exchange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CommentsRefreshReceiver extends BroadcastReceiver {

    final Comments comments;

    CommentsRefreshReceiver(Comments context) {
        comments = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The pager is reset before reloading, so the list starts again from the beginning.
        comments.commentPager.reset();
        comments.commentPager.loadNextPage();
    }
}
