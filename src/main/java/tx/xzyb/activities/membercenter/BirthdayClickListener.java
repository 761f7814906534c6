/*
 * On a tap, asks the profile screen for a birthday dialog seeded with the user's current birthday
 * and shows it.
 */
package tx.xzyb.activities.membercenter;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The birthday row: opens the birthday dialog.
 */
class BirthdayClickListener implements OnClickListener {

	final EditProfile editProfile;

	BirthdayClickListener(EditProfile editProfile) {
		this.editProfile = editProfile;
	}

	@Override
	public void onClick(View v) {
		editProfile.buildBirthdayDialog(editProfile.userInfo.Birthday).show();
	}
}
