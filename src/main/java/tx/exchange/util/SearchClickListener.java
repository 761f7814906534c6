/*
 * On a search-button click, passes the field's text to the dialog's callback, then dismisses the
 * dialog and clears the field; with no callback set the click does nothing.
 */
package tx.exchange.util;

import android.view.View;

class SearchClickListener implements android.view.View.OnClickListener {
	final SearchDialog dialog;

	SearchClickListener(SearchDialog base) {
		dialog = base;
	}

	public void onClick(View v) {
		if (dialog.listener != null) {
			dialog.listener.onSearch(dialog.searchText.getText().toString());
			dialog.dismiss();
			dialog.searchText.setText("");
		}
	}
}
