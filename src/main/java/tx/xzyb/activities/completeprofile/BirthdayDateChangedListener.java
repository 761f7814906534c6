/*
 * Keeps SexAndBirthday.calendar in step with the date picker. Month values are zero-based in both
 * APIs, so they pass straight through.
 */
package tx.xzyb.activities.completeprofile;

import android.widget.DatePicker;

class BirthdayDateChangedListener implements DatePicker.OnDateChangedListener {

	final SexAndBirthday birthdayActivity;

	BirthdayDateChangedListener(SexAndBirthday act) {
		this.birthdayActivity = act;

	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		birthdayActivity.calendar.set(year, monthOfYear, dayOfMonth);

	}
}
