/*
 * Click handler that passes the dialog's favicon to its callback and then dismisses the dialog.
 */
package tx.exchange.util;

import android.view.View;

class ConfirmDialogPositiveListener implements View.OnClickListener {
	final ConfirmDialog confirmDialog;

	ConfirmDialogPositiveListener(ConfirmDialog outer) {
		confirmDialog = outer;
	}

	@Override
	public void onClick(View v) {
		// With no favicon set, the click does nothing and the dialog stays open.
		if (confirmDialog.favicon != null) {
			confirmDialog.callback.onFaviconSelected(confirmDialog.favicon);
			confirmDialog.dismiss();
		}
	}
}
