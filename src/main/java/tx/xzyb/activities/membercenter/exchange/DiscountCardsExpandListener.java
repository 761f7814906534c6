/*
 * Fills the detail screen's discount container with views for at most the first two discount
 * cards, then hides the "more" layout. The layout is hidden whether or not any cards exist.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.view.View;

class DiscountCardsExpandListener implements View.OnClickListener {

    final LifeInfoDetail detail;

    DiscountCardsExpandListener(final LifeInfoDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(final View v) {
        // With five cards, only cards 0 and 1 get views. With one card, just that card gets a
        // view. With none, nothing is added. Views are appended to whatever the container already
        // holds, because nothing is removed first.
        if (detail.discountCards.size() > 0) {
            if (detail.discountCards.size() > 2) {
                for (int i = 0; i < 2; i++) {
                    detail.getDiscountLinear().addView(
                            detail.createDiscountCardView(detail.discountCards
                                    .get(i)));
                }
            } else {
                for (int i = 0; i < detail.discountCards.size(); i++) {
                    detail.getDiscountLinear().addView(
                            detail.createDiscountCardView(detail.discountCards
                                    .get(i)));
                }
            }
            detail.getMoreDiscountLayout().setVisibility(View.GONE);
        } else {
            detail.getMoreDiscountLayout().setVisibility(View.GONE);
        }
    }
}
