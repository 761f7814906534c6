/*
 * Completes a set-password request for ProfileService. Both paths hide the activity's loading
 * indicator first. On success, the requested password goes to savePreferenceString and the
 * PasswordCallback gets onPosted. Unlike the sibling profile handlers, no user info is saved.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.BussException;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.SetPasswordReponse;
import tx.xzyb.data.StatusResponseBase;

class SetPasswordHandler implements ResultCallback {

	final ProfileService accountManager;
	
	PasswordCallback callback;
	String password;

	public SetPasswordHandler(final ProfileService accountManager,PasswordCallback callback, String password) {
		this.accountManager = accountManager;
		this.callback = callback;
		this.password = password;
	}
	
	@Override
	public void handleError(Exception e) {
		this.accountManager.activity.hideLoading();
		this.callback.onError(e);
	}
	
	@Override
	public void handleResult(Object o) throws BussException {
		this.accountManager.activity.hideLoading();
		
		if (o instanceof SetPasswordReponse) {
			SetPasswordReponse result = (SetPasswordReponse) o;
			// A status code other than Success in either field throws BussException, so the
			// password is never passed on.
			if (result.CommStatusCode != ResponseBase.Success || result.BusStatusCode != StatusResponseBase.Success) {
				throw new BussException(result);
			}
			accountManager.savePreferenceString(password);
			callback.onPosted();
		}
	}
}
