/*
 * Click handler that only dismisses its ConfirmDialog and calls no callback.
 */
package tx.exchange.util;

import android.view.View;

class ConfirmDialogNegativeListener implements View.OnClickListener {
	final ConfirmDialog confirmDialog;

	ConfirmDialogNegativeListener(ConfirmDialog outer) {
		confirmDialog = outer;
	}

	@Override
	public void onClick(View v) {
		confirmDialog.dismiss();
	}
}
