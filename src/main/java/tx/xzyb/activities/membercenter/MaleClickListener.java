package tx.xzyb.activities.membercenter;

import android.view.View;
import android.view.View.OnClickListener;

import tx.android.ui.SexViewer;
import tx.xzyb.service.ProfileService;

/**
 * Sets the sex to male (1) and closes the sex dialog; the page is refilled once the server
 * accepts it.
 */
class MaleClickListener implements OnClickListener {

	final EditProfile editProfile;

	MaleClickListener(EditProfile editProfile) {
		this.editProfile = editProfile;
	}

	@Override
	public void onClick(View v) {
		// A new ProfileService is made per tap, with the profile screen as both its context and
		// the target of its answer.
		new ProfileService(editProfile).setSex(editProfile, SexViewer.MALE);
		editProfile.sexDialog.dismiss();
	}
}
