/*
 * Click handler that opens ProductDetail for the owning ProductItem, putting the product id and
 * distance into the intent's extras.
 */
package tx.exchange.util;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import tx.xzyb.activities.membercenter.exchange.ProductDetail;

class ProductItemDetailListenerB implements View.OnClickListener {
	final ProductItem item;

	ProductItemDetailListenerB(ProductItem outer) {
		item = outer;
	}

	@Override
	public void onClick(View v) {

		// The activity is started from the item's own context, using whatever product the item
		// holds when clicked.
		Intent intent = new Intent(item.getContext(), ProductDetail.class);
		Bundle bundle = new Bundle();

		bundle.putInt("id", item.product.Productid);
		bundle.putInt("distance", item.product.Distance);

		intent.putExtras(bundle);
		item.getContext().startActivity(intent);
	}
}
