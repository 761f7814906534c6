/*
 * Turns an activity-list reply into a call on the caller's ActivitysCallback, hiding the loading
 * indicator that ProfileService.getActivitys showed on both the error path and the result path.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.CommException;
import tx.xzyb.data.GetActivitysResponse;
import tx.xzyb.data.ResponseBase;

class ActivitysHandler implements ResultCallback {
	ActivitysCallback callback;
	final ProfileService profile;

	public ActivitysHandler(ProfileService profile, ActivitysCallback callback) {
		this.profile = profile;
		this.callback = callback;
	}

	@Override
	public void handleError(Exception exp) {
		profile.activity.hideLoading();
		// A null callback is allowed here: the indicator is still hidden, and nothing is reported.
		if (callback != null)
			callback.onError(exp);
	}

	@Override
	public void handleResult(Object resp) throws CommException {
		profile.activity.hideLoading();
		if (resp instanceof GetActivitysResponse) {
			GetActivitysResponse response = (GetActivitysResponse) resp;
			// A failed communication status is thrown as CommException and does not reach the
			// callback; a reply of another type only hides the indicator.
			if (response.CommStatusCode != ResponseBase.Success) {
				throw new CommException(response);
			} else {
				if (callback != null)
					callback.onSuccess(response.Activitys);
			}
		}
	}
}
