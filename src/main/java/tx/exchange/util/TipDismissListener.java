/*
 * On dismissal, wraps the tip in a DialogHolder and passes it to the tip's listener, which must
 * already be set.
 */
package tx.exchange.util;

import android.content.DialogInterface;

class TipDismissListener implements DialogInterface.OnDismissListener {
	final TipDialog tip;

	TipDismissListener(TipDialog base) {
		tip = base;
	}

	public void onDismiss(DialogInterface dialog) {
		DialogHolder dialogHolder = new DialogHolder();
		dialogHolder.dialog = tip;
		tip.listener.onData(dialogHolder);
	}
}
