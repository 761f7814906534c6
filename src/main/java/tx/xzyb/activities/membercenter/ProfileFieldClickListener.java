package tx.xzyb.activities.membercenter;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The email row: opens the email dialog.
 */
class ProfileFieldClickListener implements OnClickListener {

	/**
	 * Unlike the other rows, no current value is passed when the email dialog is built before it
	 * is shown.
	 */
	final EditProfile editProfile;

	ProfileFieldClickListener(EditProfile editProfile) {
		this.editProfile = editProfile;
	}

	@Override
	public void onClick(View v) {
		editProfile.buildEmailDialog().show();
	}
}
