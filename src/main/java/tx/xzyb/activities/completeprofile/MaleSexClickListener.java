/*
 * Sets sex to 1 (male), shows it on the page's SexViewer and closes the sex dialog.
 */
package tx.xzyb.activities.completeprofile;

import android.view.View;

class MaleSexClickListener implements View.OnClickListener {

	final SexAndBirthday birthdayActivity;

	MaleSexClickListener(SexAndBirthday act) {
		this.birthdayActivity = act;

	}

	@Override
	public void onClick(View v) {
		birthdayActivity.sex = 1;
		birthdayActivity.getSexView().setSex(birthdayActivity.sex);
		birthdayActivity.sexDialog.dismiss();

	}
}
