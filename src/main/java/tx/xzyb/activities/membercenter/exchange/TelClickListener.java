/*
 * Click listener that calls a stored phone number with ACTION_CALL. The package-private
 * constructors take the number from a product, a locked product or a life-square detail, and the
 * public one takes it from an Exchange.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import tx.xzyb.activities.membercenter.dhscfx.ExchangeItem;
import tx.xzyb.data.Exchange;

/**
 * Calls the phone number shown on a product, a life-square entry or an exchange record, as the
 * ad detail does.
 */
public class TelClickListener implements View.OnClickListener {

    private final Context context;
    /**
     * Read once at construction, so a later change to the source object's Tel field is not seen.
     */
    private final String tel;

    TelClickListener(ProductDetail detail) {
        this(detail, detail.product.Tel);
    }

    TelClickListener(ProductDetailLock detail) {
        this(detail, detail.product.Tel);
    }

    TelClickListener(LifeInfoDetail detail) {
        this(detail, detail.lifeSquareInfo.Tel);
    }

    public TelClickListener(ExchangeItem item, Exchange exchange) {
        this(item.getContext(), exchange.Tel);
    }

    private TelClickListener(Context context, String tel) {
        this.context = context;
        this.tel = tel;
    }

    @Override
    public void onClick(View view) {
        // ACTION_CALL places the call directly instead of opening the dialer, and Android requires
        // the CALL_PHONE permission for it.
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tel));
        context.startActivity(intent);
    }
}
