/*
 * Reacts to a tap in the bank picker list by filling the owning form item and closing the picker.
 */
package tx.exchange.util;

import android.view.View;
import android.widget.AdapterView;

class BankItemClickListener implements AdapterView.OnItemClickListener {

	final ExchangeFormItem exchangeItem;

	BankItemClickListener(ExchangeFormItem outer) {
		exchangeItem = outer;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The rows were built in bankNames order, so position indexes this array directly.
		String text = exchangeItem.bankNames[position];
		exchangeItem.setText(text);
		exchangeItem.bankDialog.dismiss();
	}

}
