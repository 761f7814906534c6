/*
 * Adds views for at most the first two products to the detail screen's shop container, then hides
 * the "more shop" layout in every case.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.view.View;

class ProductsExpandListener implements View.OnClickListener {

    final LifeInfoDetail detail;

    ProductsExpandListener(final LifeInfoDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(final View v) {
        // Three or more products add only indexes 0 and 1. Two or fewer add all of them. An empty
        // list adds nothing but still hides the layout.
        if (detail.products.size() > 0) {
            if (detail.products.size() > 2) {
                for (int i = 0; i < 2; i++) {
                    detail.getShopLinear().addView(
                            detail.createProductView(detail.products.get(i)));
                }
            } else {
                for (int i = 0; i < detail.products.size(); i++) {
                    detail.getShopLinear().addView(
                            detail.createProductView(detail.products.get(i)));
                }
            }
            detail.getMoreShopLayout().setVisibility(View.GONE);
        } else {
            detail.getMoreShopLayout().setVisibility(View.GONE);
        }
    }
}
