package tx.xzyb.activities.membercenter.exchange;

import android.view.View;

/**
 * The "获取消费码" button; each tap starts one consumer code request.
 */
class DiscountCardGetCodeListener implements View.OnClickListener {

    final DiscountCardDetail discountCardDetail;

    DiscountCardGetCodeListener(DiscountCardDetail context) {
        discountCardDetail = context;
    }

    @Override
    public void onClick(View view) {
        // The button is disabled while the countdown runs, so a new code is asked for at most once
        // a minute.
        discountCardDetail.getConsumerCode();
    }
}
