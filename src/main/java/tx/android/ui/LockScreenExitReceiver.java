/*
 * Sends the lock-screen page's task to the back when a broadcast arrives, unless the broadcast's
 * PACKAGE extra names this app's own package.
 */
package tx.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class LockScreenExitReceiver extends BroadcastReceiver {
	final LockScreenPage page;
	
	LockScreenExitReceiver(LockScreenPage page){
		this.page = page;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// A broadcast without a PACKAGE extra always moves the task back.
		if(intent.hasExtra("PACKAGE") && intent.getStringExtra("PACKAGE").equals(page.getApplicationContext().getPackageName())) return;
		page.moveTaskToBack(true);
	}
}
