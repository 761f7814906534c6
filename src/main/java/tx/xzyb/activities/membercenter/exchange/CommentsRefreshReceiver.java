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
        // The list is emptied and the pager reset before reloading, so the list starts again from
        // the beginning.
        comments.commentPager.clearViews();
        comments.commentPager.reset();
        comments.commentPager.loadNextPage();
    }
}
