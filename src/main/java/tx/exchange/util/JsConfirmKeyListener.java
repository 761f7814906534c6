/*
 * Key listener for the JS confirm dialog: it logs each key event and returns true, consuming it so
 * back cannot cancel the dialog.
 */
package tx.exchange.util;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

class JsConfirmKeyListener implements DialogInterface.OnKeyListener {
	final JsChromeClient webChromeClient;

	JsConfirmKeyListener(JsChromeClient outer) {
		webChromeClient = outer;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		Log.v("onJsConfirm", "keyCode==" + keyCode + "event=" + event);
		return true;
	}
}
