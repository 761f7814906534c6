/*
 * Starts an exchange from the product detail. A user whose stored score is below the product's
 * score gets a warning, and any other user is sent to WriteExchange with the product id in the
 * "id" extra.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.xzyb.AppStore;
import app.xzyb.MessageType;
import tx.exchange.util.MessageHelper;

class ProductDetailBuyListener implements View.OnClickListener {

    final ProductDetail productDetail;

    ProductDetailBuyListener(ProductDetail context) {
        productDetail = context;
    }

    @Override
    public void onClick(View view) {
        // Equal scores pass. Only the cost of a single unit is compared here.
        if (AppStore.getUser().Score < productDetail.product.Score) {
            productDetail.showMessage(
                    MessageType.warning, "你的积分不足", MessageHelper.DEFAULT_DURATION);
            return;
        }

        Intent writeIntent = new Intent(productDetail, WriteExchange.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", productDetail.product.Productid);
        writeIntent.putExtras(bundle);
        productDetail.startActivity(writeIntent);
    }
}
