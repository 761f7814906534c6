/*
 * Unpacks an invite-info reply into the four values that InviteInfoCallback.onSuccess takes, after
 * hiding the loading indicator that ProfileService.getInviteInfo showed.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.CommException;
import tx.xzyb.data.GetInviteInfoResponse;
import tx.xzyb.data.ResponseBase;

class InviteInfoHandler implements ResultCallback {
	InviteInfoCallback callback;
	final ProfileService profile;

	public InviteInfoHandler(ProfileService profile, InviteInfoCallback callback) {
		this.profile = profile;
		this.callback = callback;
	}

	@Override
	public void handleError(Exception exp) {
		profile.activity.hideLoading();
		callback.onError(exp);
	}

	@Override
	public void handleResult(Object resp) throws CommException {
		profile.activity.hideLoading();
		if (resp instanceof GetInviteInfoResponse) {
			GetInviteInfoResponse response = (GetInviteInfoResponse) resp;
			// A failed communication status throws CommException instead of calling back; a reply
			// of another type only hides the indicator.
			if (response.CommStatusCode != ResponseBase.Success) {
				throw new CommException(response);
			} else {
				callback.onSuccess(response.InviteId, response.InviteCount, 
						response.InviteScore, response.InviteRank);
			}
		}
	}
}
