/*
 * Opens the Comments screen for the locked detail's product, passing its id, name and comment
 * count as the "id", "name" and "commentcount" extras.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class LockCommentsListener implements View.OnClickListener {

    final ProductDetailLock productDetailLock;

    LockCommentsListener(ProductDetailLock context) {
        productDetailLock = context;
    }

    @Override
    public void onClick(View view) {
        // Both building the intent and launching it go through getActivity() on ProductDetailLock,
        // not through the object itself.
        Intent commentsIntent = new Intent(productDetailLock.getActivity(), Comments.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", productDetailLock.product.Productid);
        bundle.putString("name", productDetailLock.product.Name);
        bundle.putInt("commentcount", productDetailLock.product.CommentCount);
        commentsIntent.putExtras(bundle);
        productDetailLock.getActivity().startActivity(commentsIntent);
    }
}
