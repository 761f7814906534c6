/*
 * Cancel button handler for a JS prompt: it cancels the stored JsPromptResult, so the page's
 * prompt call returns null.
 */
package tx.exchange.util;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class JsPromptCancelListener implements DialogInterface.OnClickListener {

	final JsChromeClient webChromeClient;

	JsPromptCancelListener(JsChromeClient outer, JsPromptResult result) {
		webChromeClient = outer;
		this.result = result;
	}

	private final JsPromptResult result;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.cancel();
	}
}
