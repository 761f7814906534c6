/*
 * Records the search field's focus in the dialog and, 500 ms later, runs SoftInputToggler to show
 * or hide the keyboard to match.
 */
package tx.exchange.util;

import android.os.Handler;
import android.view.View;

class SearchFocusListener implements android.view.View.OnFocusChangeListener {
	final SearchDialog dialog;

	SearchFocusListener(SearchDialog base) {
		dialog = base;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		dialog.focused = hasFocus;
		new Handler().postDelayed(new SoftInputToggler(this), 500);
	}
}
