/*
 * Runs after a focus change and matches the keyboard to the recorded focus: when the field is
 * focused it toggles the soft input, otherwise it hides it using the search field's window token.
 */
package tx.exchange.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class SoftInputToggler implements Runnable {
	final SearchFocusListener focusListener;

	SoftInputToggler(SearchFocusListener base) {
		focusListener = base;
	}

	public void run() {
		InputMethodManager imm = (InputMethodManager) focusListener.dialog.searchText.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		if (focusListener.dialog.focused) {
			imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
		} else {
			imm.hideSoftInputFromWindow(focusListener.dialog.searchText.getWindowToken(), 0);
		}
	}
}
