/*
 * Starts the password change screen with an explicit intent from the profile screen, which stays
 * underneath on the back stack.
 */
package tx.xzyb.activities.membercenter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * The password row: opens the password change screen.
 */
class ModifyPasswordClickListener implements OnClickListener {

	final EditProfile editProfile;

	ModifyPasswordClickListener(EditProfile editProfile) {
		this.editProfile = editProfile;
	}

	@Override
	public void onClick(View v) {
		editProfile.startActivity(new Intent(editProfile, ModifyPassword.class));
	}
}
