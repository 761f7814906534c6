/*
 * Opens the product detail screen for a tapped product view. It reads the Product from the view's
 * tag and passes only its Productid, as the int extra "id".
 */
package tx.xzyb.activities.membercenter.exchange;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import tx.xzyb.data.Product;

class ProductClickListener implements View.OnClickListener {

    final LifeInfoDetail detail;

    ProductClickListener(final LifeInfoDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick(final View v) {
        // The tag must be a Product, or the cast throws. A null tag makes the Productid read throw
        // NullPointerException.
        final Product p = (Product) v.getTag();
        final Intent intent = new Intent(detail.getActivity(),
                ProductDetail.class);
        final Bundle bundle = new Bundle();
        bundle.putInt("id", p.Productid);
        intent.putExtras(bundle);
        detail.getActivity().startActivity(intent);
    }
}
