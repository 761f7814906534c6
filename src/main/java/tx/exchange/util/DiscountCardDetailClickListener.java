/*
 * On a click, opens DiscountCardDetail from the item's context and passes the item's discountCard
 * as a serializable extra under the key "discountCard".
 */
package tx.exchange.util;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import tx.xzyb.activities.membercenter.exchange.DiscountCardDetail;

class DiscountCardDetailClickListener implements View.OnClickListener {
	final DiscountCardItem item;

	DiscountCardDetailClickListener(DiscountCardItem item) {
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		// The intent names the activity class directly and resolves it against the item's context.
		Intent intent = new Intent(item.getContext(), DiscountCardDetail.class);
		Bundle bundle = new Bundle();
		bundle.putSerializable("discountCard", item.discountCard);
		intent.putExtras(bundle);
		item.getContext().startActivity(intent);
	}
}
