/*
 * On a click, opens DiscountCardDetail with the item's discountCard stored under "discountCard",
 * inside a try block.
 */
package tx.exchange.util;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import tx.xzyb.activities.membercenter.exchange.DiscountCardDetail;

class GuardedDiscountCardDetailClickListener implements View.OnClickListener {
	final DiscountCardItem item;

	GuardedDiscountCardDetailClickListener(DiscountCardItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent intent = new Intent(item.getContext(), DiscountCardDetail.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("discountCard", item.discountCard);
			intent.putExtras(bundle);
			item.getContext().startActivity(intent);
		} catch (Exception ex) {
			// Any exception from building the intent or starting the activity is caught and
			// dropped here, so the click ends without an error.
			ex.getMessage();
		}
	}
}
