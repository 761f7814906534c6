/*
 * Completes a set-email request for ProfileService. Both paths hide the activity's loading
 * indicator first, then either pass the error on or, when both status codes equal Success, save
 * the returned user info and report the requested email.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.BussException;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.SetEmailResponse;
import tx.xzyb.data.StatusResponseBase;

class EmailHandler implements ResultCallback {

	final ProfileService accountManager;
	
	EmailCallback callback;
	String email;

	public EmailHandler(final ProfileService accountManager,EmailCallback callback, String email) {
		this.accountManager = accountManager;
		this.callback = callback;
		this.email = email;
	}
	
	@Override
	public void handleError(Exception e) {
		this.accountManager.activity.hideLoading();
		this.callback.onError(e);
	}
	
	@Override
	public void handleResult(Object o) throws BussException {
		this.accountManager.activity.hideLoading();
		
		// A result of any other type hides loading but calls no callback.
		if (o instanceof SetEmailResponse) {
			SetEmailResponse result = (SetEmailResponse) o;
			if (result.CommStatusCode != ResponseBase.Success || result.BusStatusCode != StatusResponseBase.Success) {
				throw new BussException(result);
			}
			
			accountManager.saveUserInfo(result.UserInfo);
			callback.onEmailSet(email);
		}
	}
}
