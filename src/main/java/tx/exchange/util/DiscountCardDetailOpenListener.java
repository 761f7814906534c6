/*
 * Opens DiscountCardDetail when the view is clicked, carrying the item's discountCard in a bundle
 * under the key "discountCard".
 */
package tx.exchange.util;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import tx.xzyb.activities.membercenter.exchange.DiscountCardDetail;

class DiscountCardDetailOpenListener implements View.OnClickListener {
	final DiscountCardItem item;

	DiscountCardDetailOpenListener(DiscountCardItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(item.getContext(), DiscountCardDetail.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("discountCard", item.discountCard);
		intent.putExtras(bundle);
		// The activity is started from the item's context, not from the clicked view's.
		item.getContext().startActivity(intent);
	}
}
