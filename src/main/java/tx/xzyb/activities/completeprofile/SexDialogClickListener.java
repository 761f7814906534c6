/*
 * On click, shows the sex dialog, which getSexDialog first rebuilds if none exists or the last was
 * dismissed.
 */
package tx.xzyb.activities.completeprofile;

import android.view.View;

class SexDialogClickListener implements View.OnClickListener {

	final SexAndBirthday birthdayActivity;

	SexDialogClickListener(SexAndBirthday act) {
		this.birthdayActivity = act;

	}

	@Override
	public void onClick(View v) {
		birthdayActivity.getSexDialog().show();
	}
}
