package tx.xzyb.activities.membercenter.exchange;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the comment list of the LifeComments it was built with each time its broadcast arrives.
 */
class LifeCommentsRefreshReceiver extends BroadcastReceiver {

    final LifeComments comments;

    LifeCommentsRefreshReceiver(final LifeComments comments) {
        this.comments = comments;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // The list is emptied and paging reset before loading, so the refreshed comment list
        // starts again from the first page rather than appending after the old pages.
        comments.commentPagerView.clearViews();
        comments.commentPagerView.reset();
        comments.commentPagerView.loadNextPage();
    }
}
