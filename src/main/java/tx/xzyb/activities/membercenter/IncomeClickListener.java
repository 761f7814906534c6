package tx.xzyb.activities.membercenter;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * The income row: opens the income list with the current income marked.
 */
class IncomeClickListener implements OnClickListener {

	final EditProfile editProfile;

	IncomeClickListener(EditProfile editProfile) {
		this.editProfile = editProfile;
	}

	@Override
	public void onClick(View v) {
		// Built per click, so the marked row follows userInfo.Income at the time of the tap.
		editProfile.buildIncomeDialog(editProfile.userInfo.Income).show();
	}
}
