/*
 * Runs when a JS confirm or prompt dialog is cancelled rather than answered, and cancels the
 * stored result so the page script can resume.
 */
package tx.exchange.util;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmDismissListener implements DialogInterface.OnCancelListener {
	final JsChromeClient webChromeClient;

	JsConfirmDismissListener(JsChromeClient outer, JsResult result) {
		webChromeClient = outer;
		this.result = result;
	}

	private final JsResult result;

	@Override
	public void onCancel(DialogInterface dialog) {
		result.cancel();
	}
}
