package tx.xzyb.activities.membercenter;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import app.xzyb.MessageType;
import tx.exchange.util.MessageHelper;
import tx.xzyb.service.ProfileService;

/**
 * Outcome of the Sina Weibo sign-in: the token, user id, refresh token and expiry are bound to the
 * profile; a failure is shown as a warning, a cancel does nothing.
 */
class SinaAuthListener implements WeiboAuthListener {

	final EditProfile editProfile;

	SinaAuthListener(EditProfile editProfile) {
		this.editProfile = editProfile;
	}

	@Override
	public void onComplete(Bundle values) {
		// All four values go on as strings, expires_in included; a key missing from the bundle
		// gives null rather than throwing.
		new ProfileService(editProfile).setWeiboToken(editProfile, ProfileService.PLATFORM_SINA,
				values.getString("access_token"), values.getString("uid"),
				values.getString("refresh_token"), values.getString("expires_in"));
	}

	@Override
	public void onWeiboException(WeiboException e) {
		// Shown as a warning with the default duration; the profile is left unchanged.
		editProfile.showMessage(MessageType.warning, e.getMessage(), MessageHelper.DEFAULT_DURATION);
	}

	@Override
	public void onCancel() {
	}
}
