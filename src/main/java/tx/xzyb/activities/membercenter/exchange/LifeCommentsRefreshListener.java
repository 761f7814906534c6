/*
 * On click, asks the life comments pager for more items through loadMore. Nothing is cleared or
 * reset first.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.view.View;

class LifeCommentsRefreshListener implements View.OnClickListener {

    final LifeComments lifeComments;

    LifeCommentsRefreshListener(LifeComments context) {
        lifeComments = context;
    }

    @Override
    public void onClick(View view) {
        lifeComments.commentPagerView.loadMore();
    }
}
