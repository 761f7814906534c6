/*
 * Click handler for the profile editor's tags row; it starts the SetTags activity with the editing
 * screen as the Intent's context.
 */
package tx.xzyb.activities.membercenter;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * The tags row: opens the tag picker.
 */
class TagsClickListener implements OnClickListener {

	final EditProfile editProfile;

	TagsClickListener(EditProfile editProfile) {
		this.editProfile = editProfile;
	}

	@Override
	public void onClick(View v) {
		editProfile.startActivity(new Intent(editProfile, SetTags.class));
	}
}
