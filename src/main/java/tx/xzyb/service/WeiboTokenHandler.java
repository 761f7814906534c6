/*
 * Completes a Weibo token request for ProfileService. Both paths hide the activity's loading
 * indicator first, then either forward the error or, when both status codes equal Success, save
 * the returned user info and echo the uid and token.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.BussException;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.SetWeiboTokenResponse;
import tx.xzyb.data.StatusResponseBase;

class WeiboTokenHandler implements ResultCallback {

	final ProfileService accountManager;
	String token;
	String uid;
	
	WeiboTokenCallback callback;

	/**
	 * Arguments arrive as callback, uid, token; onWeiboTokenSet later gets the same uid and token
	 * unchanged.
	 */
	public WeiboTokenHandler(final ProfileService accountManager,WeiboTokenCallback callback, String uid, String token) {
		this.accountManager = accountManager;
		this.token = token;
		this.uid = uid;
		this.callback = callback;
	}
	
	@Override
	public void handleError(Exception e) {
		this.accountManager.activity.hideLoading();
		this.callback.onError(e);
	}
	
	@Override
	public void handleResult(Object o) throws BussException {
		this.accountManager.activity.hideLoading();
		
		if (o instanceof SetWeiboTokenResponse) {
			SetWeiboTokenResponse result = (SetWeiboTokenResponse) o;
			if (result.CommStatusCode != ResponseBase.Success || result.BusStatusCode != StatusResponseBase.Success) {
				throw new BussException(result);
			}
			
			accountManager.saveUserInfo(result.UserInfo);
			callback.onWeiboTokenSet(uid, token);
		}
	}
}
