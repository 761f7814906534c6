/*
 * Click handler that opens the ProductDetail screen for its ProductItem, passing the product's id
 * and distance as int extras.
 */
package tx.exchange.util;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import tx.xzyb.activities.membercenter.exchange.ProductDetail;

class ProductItemDetailListener implements View.OnClickListener {
	final ProductItem item;

	ProductItemDetailListener(ProductItem outer) {
		item = outer;
	}

	@Override
	public void onClick(View v) {

		// Product fields are read at click time, so the product the item holds at that moment is
		// the one opened.
		Intent intent = new Intent(item.getContext(), ProductDetail.class);
		Bundle bundle = new Bundle();

		bundle.putInt("id", item.product.Productid);
		bundle.putInt("distance", item.product.Distance);

		intent.putExtras(bundle);
		item.getContext().startActivity(intent);
	}
}
