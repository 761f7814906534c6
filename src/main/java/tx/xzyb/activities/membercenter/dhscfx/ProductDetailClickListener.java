/*
 * Click listener for the product of an exchange row. It opens ProductDetail with the exchange's
 * ProductId as the int extra "id", and then plays the left-push slide transition.
 */
package tx.xzyb.activities.membercenter.dhscfx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.xzyb.R;
import tx.xzyb.activities.membercenter.exchange.ProductDetail;
import tx.xzyb.data.Exchange;

class ProductDetailClickListener implements View.OnClickListener {
    private final Exchange exchange;
    final ExchangeItem item;

    ProductDetailClickListener(ExchangeItem item, Exchange exchange) {
        this.item = item;
        this.exchange = exchange;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(item.getContext(), ProductDetail.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", exchange.ProductId);
        intent.putExtras(bundle);
        // The item's context must be an Activity, or this cast throws before anything starts. The
        // override follows startActivity so that it applies to this launch.
        Activity activity = (Activity) item.getContext();
        item.getContext().startActivity(intent);
        activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

    }
}
