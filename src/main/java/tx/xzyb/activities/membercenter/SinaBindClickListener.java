package tx.xzyb.activities.membercenter;

import android.view.View;
import android.view.View.OnClickListener;

import app.android.utils.CommonUtils;

/**
 * The Sina Weibo row: a bound account is offered for unbinding, otherwise the Weibo sign-in (SSO)
 * starts and its token is sent to the profile.
 */
class SinaBindClickListener implements OnClickListener {

	final EditProfile editProfile;

	SinaBindClickListener(EditProfile editProfile) {
		this.editProfile = editProfile;
	}

	@Override
	public void onClick(View v) {
		// Only blankness is checked, so any non-blank token counts as bound, whether or not it
		// still works.
		if (!CommonUtils.isBlank(editProfile.userInfo.SinaWeiboToken)) {
			editProfile.buildUnbindSinaDialog().show();
		} else {
			// ssoHandler must already be set on the activity when the row is tapped.
			editProfile.ssoHandler.authorize(new SinaAuthListener(editProfile));
		}
	}
}
