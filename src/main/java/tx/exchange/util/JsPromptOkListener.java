/*
 * OK button handler for a JS prompt that answers the page with the text in the dialog's input box.
 */
package tx.exchange.util;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

class JsPromptOkListener implements DialogInterface.OnClickListener {
	final JsChromeClient webChromeClient;

	JsPromptOkListener(JsChromeClient outer, JsPromptResult result,
			EditText input) {
		webChromeClient = outer;
		this.result = result;
		this.input = input;
	}

	private final EditText input;
	private final JsPromptResult result;

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// The text is read at click time, so edits made after the dialog opened are included.
		result.confirm(input.getText().toString());
	}

}
