/*
 * OK button handler for a JS confirm: it confirms the stored JsResult, so the page's confirm call
 * returns true.
 */
package tx.exchange.util;

import android.content.DialogInterface;
import android.webkit.JsResult;

class JsConfirmOkListener implements DialogInterface.OnClickListener {
	final JsChromeClient webChromeClient;

	JsConfirmOkListener(JsChromeClient outer, JsResult result) {
		webChromeClient = outer;
		this.result = result;
	}

	private final JsResult result;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		result.confirm();
	}
}
