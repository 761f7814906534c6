/*
 * Opens the bank picker of its form item; getBankDialog returns the current picker or builds a new
 * one if the last one was dismissed.
 */
package tx.exchange.util;

import android.util.Log;
import android.view.View;

class ExchangeItemOpenBankListener implements View.OnClickListener {
	final ExchangeFormItem exchangeItem;

	ExchangeItemOpenBankListener(ExchangeFormItem outer) {
		exchangeItem = outer;
	}

	@Override
	public void onClick(View v) {
		Log.d("ExchangeItem","onClick");
		exchangeItem.getBankDialog().show();
	}
}
