package tx.xzyb.activities.membercenter;

import android.widget.DatePicker;

/**
 * Copies each date change into the screen's calendar, which is sent when the dialog is confirmed.
 */
class BirthdayChangedListener implements DatePicker.OnDateChangedListener {

	final EditProfile editProfile;

	BirthdayChangedListener(EditProfile editProfile) {
		this.editProfile = editProfile;
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// monthOfYear is zero-based like Calendar's month field, so it is passed on unchanged.
		editProfile.calendar.set(year, monthOfYear, dayOfMonth);
	}
}
