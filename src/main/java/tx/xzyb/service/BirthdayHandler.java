/*
 * Completes a set-birthday request for ProfileService. Each path first hides the activity's
 * loading indicator, then either forwards the error or, when both status codes equal Success,
 * saves the returned user info and reports the birthday.
 */
package tx.xzyb.service;

import java.util.Date;

import app.xzyb.ResultCallback;
import tx.xzyb.data.BussException;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.SetBirthdayResponse;
import tx.xzyb.data.StatusResponseBase;

class BirthdayHandler implements ResultCallback {

	final ProfileService accountManager;
	
	DateCallback callback;
	Date birthday;

	public BirthdayHandler(final ProfileService accountManager,DateCallback callback, Date birthday) {
		this.accountManager = accountManager;
		this.callback = callback;
		this.birthday = birthday;
	}
	
	@Override
	public void handleError(Exception e) {
		this.accountManager.activity.hideLoading();
		this.callback.onError(e);
	}
	
	@Override
	public void handleResult(Object o) throws BussException {
		this.accountManager.activity.hideLoading();
		
		if (o instanceof SetBirthdayResponse) {
			SetBirthdayResponse result = (SetBirthdayResponse) o;
			// A failure in either status code throws BussException to handleResult's caller
			// instead of calling the callback.
			if (result.CommStatusCode != ResponseBase.Success || result.BusStatusCode != StatusResponseBase.Success) {
				throw new BussException(result);
			}
			
			accountManager.saveUserInfo(result.UserInfo);
			callback.onBirthdaySet(birthday);
		}
	}
}
