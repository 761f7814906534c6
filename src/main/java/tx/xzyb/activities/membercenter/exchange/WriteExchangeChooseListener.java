/*
 * Opens QuickChoose for the product id with request code 1. QuickChoose answers with result code 1
 * and the c1 to c5 extras of the chosen row.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.content.Intent;
import android.view.View;

class WriteExchangeChooseListener implements View.OnClickListener {

    final WriteExchange writeExchange;

    WriteExchangeChooseListener(WriteExchange context) {
        writeExchange = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(writeExchange, QuickChoose.class);
        intent.putExtra("id", writeExchange.product.Productid);
        writeExchange.startActivityForResult(intent, 1);
    }
}
