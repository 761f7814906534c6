/*
 * Key listener for the JS prompt dialog: it logs every key event and returns true, so keys such as
 * back are consumed before they can cancel it.
 */
package tx.exchange.util;

import android.content.DialogInterface;
import android.util.Log;
import android.view.KeyEvent;

class JsPromptKeyListener implements DialogInterface.OnKeyListener {

	final JsChromeClient webChromeClient;

	JsPromptKeyListener(JsChromeClient outer) {
		webChromeClient = outer;
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		Log.v("onJsPrompt", "keyCode==" + keyCode + "event=" + event);
		return true;
	}
}
