package tx.xzyb.activities.membercenter;

import android.view.View;
import android.view.View.OnClickListener;

import app.android.utils.CommonUtils;

/**
 * The Tencent Weibo row: a bound account is offered for unbinding.
 */
class TencentBindClickListener implements OnClickListener {

	final EditProfile editProfile;

	TencentBindClickListener(EditProfile editProfile) {
		this.editProfile = editProfile;
	}

	@Override
	public void onClick(View v) {
		// With no token the tap does nothing; this row offers no sign-in, only unbinding.
		if (!CommonUtils.isBlank(editProfile.userInfo.TencentWeiboToken)) {
			editProfile.buildUnbindTencentDialog().show();
		}
	}
}
