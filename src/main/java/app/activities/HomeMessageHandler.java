/*
 * Reacts only to HomeActivity's init-success message. An update status of STATUS_NONE continues
 * routing, and any other status shows the update dialog.
 */
package app.activities;

import android.os.Handler;
import android.os.Message;

import tx.xzyb.service.InitService;

class HomeMessageHandler extends Handler {
	final HomeActivity activity;

	HomeMessageHandler(final HomeActivity activity1) {
		super();
		this.activity = activity1;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == HomeActivity.MSG_INIT_SUCCESS) {
			int updatestatus = msg.getData().getInt("updatestatus");
			if (updatestatus == InitService.STATUS_NONE)
				activity.routeNext();
			else
				this.activity.showUpdateDialog(updatestatus);
		}
	}
}
