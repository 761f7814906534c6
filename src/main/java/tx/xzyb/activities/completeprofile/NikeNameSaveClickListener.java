package tx.xzyb.activities.completeprofile;

import android.view.View;

import tx.xzyb.service.ProfileUpdater;

/**
 * Reads the trimmed nickname and passes it to ProfileUpdater. The activity, which implements
 * NicknameCallback, is given both to the constructor and to setNickname.
 */
class NikeNameSaveClickListener implements View.OnClickListener {

	final NikeName nikeNameActivity;

	NikeNameSaveClickListener(NikeName act) {
		this.nikeNameActivity = act;

	}

	@Override
	public void onClick(View v) {
		String nickname = nikeNameActivity.getNikeNameInput().getText().toString().trim();
		ProfileUpdater pUpdater = new ProfileUpdater(nikeNameActivity);
		pUpdater.setNickname(nikeNameActivity, nickname);
	}
}
