/*
 * Lowers the exchange quantity shown in WriteExchange by one, stopping at 1. It then recomputes
 * the needed score as quantity times the product's score.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.view.View;

class WriteExchangeDecreaseListener implements View.OnClickListener {

    final WriteExchange writeExchange;

    WriteExchangeDecreaseListener(WriteExchange context) {
        writeExchange = context;
    }

    @Override
    public void onClick(View view) {
        int currentNumber = Integer.valueOf(writeExchange.getNumberView().getText().toString());
        if (currentNumber == 1) {
            return;
        }

        currentNumber--;
        writeExchange.getNumberView().setText(String.valueOf(currentNumber));
        // For example, going from 3 to 2 at 150 per item shows 300 followed by the score unit.
        writeExchange.getNeedScoreView().setText(String.valueOf(currentNumber * writeExchange.product.Score) + "积分");
    }
}
