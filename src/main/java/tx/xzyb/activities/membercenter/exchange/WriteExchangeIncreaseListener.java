/*
 * Raises the exchange quantity by one and then updates the needed-score text. Before that, it
 * checks the remaining stock and whether the user's stored score covers the new total.
 */
package tx.xzyb.activities.membercenter.exchange;

import android.view.View;

import app.xzyb.AppStore;
import app.xzyb.MessageType;
import tx.exchange.util.MessageHelper;

class WriteExchangeIncreaseListener implements View.OnClickListener {

    final WriteExchange writeExchange;

    WriteExchangeIncreaseListener(WriteExchange context) {
        writeExchange = context;
    }

    @Override
    public void onClick(View view) {
        int currentNumber = Integer.valueOf(writeExchange.getNumberView().getText().toString());
        // Stock is checked first. With SurplusCount 5, a shown 5 stops here even if the score
        // would allow more.
        if (currentNumber >= writeExchange.product.SurplusCount) {
            writeExchange.showMessage(
                    MessageType.warning,
                    "最多可兑换" + writeExchange.product.SurplusCount + "个",
                    MessageHelper.DEFAULT_DURATION);
            return;
        }

        // The test uses the next quantity. With 100 per item and 250 points, going from 2 to 3
        // needs 300, so it is refused and the warning names 2 as the maximum.
        if ((currentNumber + 1) * writeExchange.product.Score > AppStore.getUser().Score) {
            writeExchange.showMessage(
                    MessageType.warning,
                    "你的积分不足，最多可兑换" + currentNumber + "个",
                    MessageHelper.DEFAULT_DURATION);
            return;
        }

        currentNumber++;
        writeExchange.getNumberView().setText(String.valueOf(currentNumber));
        writeExchange.getNeedScoreView().setText(String.valueOf(currentNumber * writeExchange.product.Score) + "积分");
    }
}
