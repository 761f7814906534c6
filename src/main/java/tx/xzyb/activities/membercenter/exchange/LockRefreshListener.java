/*
 * On click, calls loadMore on the locked product detail's comment pager. Nothing is reset first.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.view.View;

class LockRefreshListener implements View.OnClickListener {

    final ProductDetailLock productDetailLock;

    LockRefreshListener(ProductDetailLock context) {
        productDetailLock = context;
    }

    @Override
    public void onClick(View view) {
        productDetailLock.commentPager.loadMore();
    }
}
