/*
 * Click handler that only forwards to DiscountCardDetail.shareCard, despite its refresh name. All
 * the work happens in that method.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.view.View;

class DiscountCardRefreshListener implements View.OnClickListener {

    final DiscountCardDetail discountCardDetail;

    DiscountCardRefreshListener(DiscountCardDetail context) {
        discountCardDetail = context;
    }

    @Override
    public void onClick(View view) {
        discountCardDetail.shareCard();
    }
}
