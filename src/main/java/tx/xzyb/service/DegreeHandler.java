/*
 * Completes a set-degree request for ProfileService. Both paths hide the activity's loading
 * indicator first, then either pass the error on or, when both status codes equal Success, save
 * the returned user info and report the degree.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.BussException;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.SetDegreeResponse;
import tx.xzyb.data.StatusResponseBase;

class DegreeHandler implements ResultCallback {

	final ProfileService accountManager;
	
	DegreeCallback callback;
	int degree;

	public DegreeHandler(final ProfileService accountManager,DegreeCallback callback, int degree) {
		this.accountManager = accountManager;
		this.callback = callback;
		this.degree = degree;
	}
	
	@Override
	public void handleError(Exception e) {
		this.accountManager.activity.hideLoading();
		this.callback.onError(e);
	}
	
	@Override
	public void handleResult(Object o) throws BussException {
		this.accountManager.activity.hideLoading();
		
		if (o instanceof SetDegreeResponse) {
			SetDegreeResponse result = (SetDegreeResponse) o;
			if (result.CommStatusCode != ResponseBase.Success || result.BusStatusCode != StatusResponseBase.Success) {
				throw new BussException(result);
			}
			
			accountManager.saveUserInfo(result.UserInfo);
			// Reports the degree given at construction; the response's own data is not read here.
			callback.onDegreeSet(degree);
		}
	}
}
