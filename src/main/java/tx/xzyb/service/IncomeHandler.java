/*
 * Completes a set-income request for ProfileService. Both paths hide the activity's loading
 * indicator first, then either pass the error on or, when both status codes equal Success, save
 * the returned user info and report the income.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.BussException;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.SetIncomeResponse;
import tx.xzyb.data.StatusResponseBase;

class IncomeHandler implements ResultCallback {

	final ProfileService accountManager;
	
	IncomeCallback callback;
	int income;

	public IncomeHandler(final ProfileService accountManager,IncomeCallback callback, int income) {
		this.accountManager = accountManager;
		this.callback = callback;
		this.income = income;
	}
	
	@Override
	public void handleError(Exception e) {
		this.accountManager.activity.hideLoading();
		this.callback.onError(e);
	}
	
	@Override
	public void handleResult(Object o) throws BussException {
		// Hiding comes before the status check, so the indicator clears even when BussException is
		// thrown.
		this.accountManager.activity.hideLoading();
		
		if (o instanceof SetIncomeResponse) {
			SetIncomeResponse result = (SetIncomeResponse) o;
			if (result.CommStatusCode != ResponseBase.Success || result.BusStatusCode != StatusResponseBase.Success) {
				throw new BussException(result);
			}
			
			accountManager.saveUserInfo(result.UserInfo);
			callback.onIncomeSet(income);
		}
	}
}
