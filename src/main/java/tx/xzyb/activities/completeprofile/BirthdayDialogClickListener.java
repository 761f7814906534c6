/*
 * On click, shows the birthday dialog, which getBirthdayDialog first rebuilds if none exists or
 * the last was dismissed.
 */
package tx.xzyb.activities.completeprofile;

import android.view.View;

class BirthdayDialogClickListener implements View.OnClickListener {

	final SexAndBirthday birthdayActivity;

	BirthdayDialogClickListener(SexAndBirthday act) {
		this.birthdayActivity = act;

	}

	@Override
	public void onClick(View v) {
		birthdayActivity.getBirthdayDialog().show();
	}
}
