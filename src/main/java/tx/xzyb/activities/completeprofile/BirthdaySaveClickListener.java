/*
 * On click, sends the activity's birthday and sex to ProfileUpdater. If nothing was chosen,
 * birthday is still null and sex is still -1.
 */
package tx.xzyb.activities.completeprofile;

import android.view.View;

import tx.xzyb.service.ProfileUpdater;

class BirthdaySaveClickListener implements View.OnClickListener {

	final SexAndBirthday birthdayActivity;

	BirthdaySaveClickListener(SexAndBirthday act) {
		this.birthdayActivity = act;

	}

	@Override
	public void onClick(View v) {
		ProfileUpdater pUpdater = new ProfileUpdater(birthdayActivity);
		pUpdater.setBirthdayAndSex(birthdayActivity, birthdayActivity.birthday, birthdayActivity.sex);
	}
}
