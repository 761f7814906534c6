package tx.xzyb.activities.completeprofile;

import android.view.View;

/**
 * On click, skips saving the nickname and opens the sex and birthday step directly.
 */
class NikeNameNextClickListener implements View.OnClickListener {

	final NikeName nikeNameActivity;

	NikeNameNextClickListener(NikeName act) {
		this.nikeNameActivity = act;

	}

	@Override
	public void onClick(View v) {
		nikeNameActivity.openSexAndBirthday();
	}
}
