package tx.xzyb.activities.membercenter;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The nickname row: opens the nickname dialog, filled with the current nickname.
 */
class EditFieldClickListener implements OnClickListener {

	final EditProfile editProfile;

	EditFieldClickListener(EditProfile editProfile) {
		this.editProfile = editProfile;
	}

	@Override
	public void onClick(View v) {
		// The dialog is built anew on each click, so it always starts from the nickname in
		// userInfo at the time of the tap.
		editProfile.buildNikeNameDialog(editProfile.userInfo.NikeName).show();
	}
}
