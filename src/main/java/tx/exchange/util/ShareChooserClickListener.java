/*
 * Handles a pick in the share chooser: it looks up the chosen app's ResolveInfo by list position,
 * passes it to ShareHelper.shareTo, then closes the chooser.
 */
package tx.exchange.util;

import android.content.DialogInterface;

class ShareChooserClickListener implements DialogInterface.OnClickListener {

	private final AppShareAdapter adapter;
	final ShareHelper helper;

	ShareChooserClickListener(ShareHelper base, AppShareAdapter appShareAdapter) {
		helper = base;
		adapter = appShareAdapter;
	}

	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		helper.shareTo(adapter.getResolveInfo(paramInt));
		paramDialogInterface.dismiss();
	}
}
