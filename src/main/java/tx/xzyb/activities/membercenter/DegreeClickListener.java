package tx.xzyb.activities.membercenter;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The degree row: opens the degree list with the current degree marked.
 */
class DegreeClickListener implements OnClickListener {

	final EditProfile editProfile;

	DegreeClickListener(EditProfile editProfile) {
		this.editProfile = editProfile;
	}

	@Override
	public void onClick(View v) {
		// The dialog is built again on every tap, with the stored degree marked.
		editProfile.buildDegreeDialog(editProfile.userInfo.Degree).show();
	}
}
