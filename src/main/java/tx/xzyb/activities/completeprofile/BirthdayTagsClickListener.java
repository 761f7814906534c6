/*
 * On click, opens the Tags screen without saving, skipping the sex and birthday step.
 */
package tx.xzyb.activities.completeprofile;

import android.view.View;

class BirthdayTagsClickListener implements View.OnClickListener {

	final SexAndBirthday birthdayActivity;

	BirthdayTagsClickListener(SexAndBirthday act) {
		this.birthdayActivity = act;

	}

	@Override
	public void onClick(View v) {

		birthdayActivity.openTags();
	}
}
