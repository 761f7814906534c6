/*
 * Marks its TimedDialog dismissed whenever the Android dialog closes, by any path.
 */
package tx.exchange.util;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
	final TimedDialog owner;

	DismissListener(TimedDialog owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		owner.dismissed = true;
	}
}
