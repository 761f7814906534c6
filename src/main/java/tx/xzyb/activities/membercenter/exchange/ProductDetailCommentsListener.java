/*
 * Opens Comments for the product shown in ProductDetail, carrying its id, name and comment count
 * in the "id", "name" and "commentcount" extras.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class ProductDetailCommentsListener implements View.OnClickListener {

    final ProductDetail productDetail;

    ProductDetailCommentsListener(ProductDetail context) {
        productDetail = context;
    }

    @Override
    public void onClick(View view) {
        // The launch goes through getActivity() rather than ProductDetail directly, while the buy
        // listener uses the detail object itself.
        Intent commentsIntent = new Intent(productDetail.getActivity(), Comments.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", productDetail.product.Productid);
        bundle.putString("name", productDetail.product.Name);
        bundle.putInt("commentcount", productDetail.product.CommentCount);
        commentsIntent.putExtras(bundle);
        productDetail.getActivity().startActivity(commentsIntent);
    }
}
