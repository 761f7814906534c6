package tx.xzyb.activities.membercenter;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The sex row: opens the sex dialog, where a tap on either figure sets the sex.
 */
class NameClickListener implements OnClickListener {

	final EditProfile editProfile;

	NameClickListener(EditProfile editProfile) {
		this.editProfile = editProfile;
	}

	@Override
	public void onClick(View v) {
		// A fresh sex dialog is built on every tap.
		editProfile.buildSexDialog().show();
	}
}
