/*
 * Starts an exchange from the locked product detail. If the stored user's score is below the
 * product's score, a warning is shown. Otherwise WriteExchange is opened with the product id in
 * the "id" extra.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.xzyb.AppStore;
import app.xzyb.MessageType;
import tx.exchange.util.MessageHelper;

class LockBuyListener implements View.OnClickListener {

    final ProductDetailLock productDetailLock;

    LockBuyListener(ProductDetailLock context) {
        productDetailLock = context;
    }

    @Override
    public void onClick(View view) {
        // Only the cost of a single unit is compared here. For example, a score of 100 against a
        // price of 100 passes, and 99 does not.
        if (AppStore.getUser().Score < productDetailLock.product.Score) {
            productDetailLock.showMessage(
                    MessageType.warning, "你的积分不足", MessageHelper.DEFAULT_DURATION);
        } else {
            Intent writeIntent = new Intent(productDetailLock, WriteExchange.class);
            Bundle bundle = new Bundle();
            bundle.putInt("id", productDetailLock.product.Productid);
            writeIntent.putExtras(bundle);
            productDetailLock.startActivity(writeIntent);
        }
    }
}
