/*
 * Requests an exchange SMS for the product through ProductApi, with WriteExchange cast to
 * SmsSentListener to receive the result.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.view.View;

import tx.xzyb.service.ProductApi;
import tx.xzyb.service.SmsSentListener;

class WriteExchangeGetCodeListener implements View.OnClickListener {

    final WriteExchange writeExchange;

    WriteExchangeGetCodeListener(WriteExchange context) {
        writeExchange = context;
    }

    @Override
    public void onClick(View view) {
        // A non-clickable resend button means a countdown is running, so the request is skipped.
        if (!writeExchange.getResendButton().isClickable()) {
            return;
        }

        ProductApi productApi = new ProductApi(writeExchange);
        productApi.sendExchangeSms((SmsSentListener) writeExchange, writeExchange.product.Productid);
    }
}
