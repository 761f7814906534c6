/*
 * Main-thread handler that shows or hides the exchange summary row of an ExchangesPagerView
 * according to the message code it receives; any other code does nothing.
 */
package tx.xzyb.activities.membercenter.dhscfx;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class ExchangesHandler extends Handler{
    final ExchangesPagerView pagerView;

    ExchangesHandler(ExchangesPagerView pagerView) {
        this.pagerView = pagerView;
    }

    @Override
    public void handleMessage(Message message) {
        try {
            switch (message.what) {
                // Code 200 carries a product_num int in its data bundle. For example, 3 sets the
                // text to "3" and shows the row, while 0 or a negative value hides it.
                case 200:
                    int product_num = message.getData().getInt("product_num");
                    if (product_num > 0) {
                        pagerView.getProduct_num().setText(String.valueOf(product_num));
                        pagerView.getExchang_num().setVisibility(View.VISIBLE);
                    } else {
                        pagerView.getExchang_num().setVisibility(View.GONE);
                    }
                    break;
                // Code 300 hides the row whatever the data.
                case 300:
                    pagerView.getExchang_num().setVisibility(View.GONE);
                    break;
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
