/*
 * On click, calls loadMore on the product detail's comment pager. Unlike the post-comment handler,
 * no clear or reset comes first.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.view.View;

class ProductDetailRefreshListener implements View.OnClickListener {

    final ProductDetail productDetail;

    ProductDetailRefreshListener(ProductDetail context) {
        productDetail = context;
    }

    @Override
    public void onClick(View view) {
        productDetail.commentPager.loadMore();
    }
}
