/*
 * Key listener for the JS alert dialog that logs each key and returns true, consuming it so that
 * keys such as back never close the dialog.
 */
package tx.exchange.util;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

class JsAlertKeyListener implements DialogInterface.OnKeyListener {
	final JsChromeClient webChromeClient;

	JsAlertKeyListener(JsChromeClient outer) {
		webChromeClient = outer;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		Log.v("onJsAlert", "keyCode==" + keyCode + "event=" + event);
		return true;
	}
}
