/*
 * Ties a view click to WriteExchange.placeOrder and ignores which view was clicked, so one
 * instance can serve any view.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.view.View;

class WriteExchangeSubmitListener implements View.OnClickListener {

    final WriteExchange writeExchange;

    WriteExchangeSubmitListener(WriteExchange context) {
        writeExchange = context;
    }

    @Override
    public void onClick(View view) {
        // This click just hands off to writeExchange.placeOrder.
        writeExchange.placeOrder();
    }
}
