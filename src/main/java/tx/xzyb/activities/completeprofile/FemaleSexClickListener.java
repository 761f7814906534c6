/*
 * Sets sex to 0 (female), shows it on the page's SexViewer and closes the sex dialog.
 */
package tx.xzyb.activities.completeprofile;

import android.view.View;

class FemaleSexClickListener implements View.OnClickListener {

	final SexAndBirthday birthdayActivity;

	FemaleSexClickListener(SexAndBirthday act) {
		this.birthdayActivity = act;

	}

	@Override
	public void onClick(View v) {
		birthdayActivity.sex = 0;
		birthdayActivity.getSexView().setSex(birthdayActivity.sex);
		birthdayActivity.sexDialog.dismiss();

	}
}
