package tx.xzyb.activities.membercenter;

import android.os.Handler;

/**
 * The profile screen's handler; the screen posts nothing to it as it stands.
 */
class ProfileHandler extends Handler {

	final EditProfile editProfile;

	/**
	 * No handleMessage override, so any message sent here is dropped.
	 */
	ProfileHandler(EditProfile editProfile) {
		this.editProfile = editProfile;
	}
}
