/*
 * Completes ProfileUpdater.setNickname: it hides the loading indicator, checks both status codes,
 * stores the returned user info and reports the nickname captured at construction, not a value
 * read from the reply.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.BussException;
import tx.xzyb.data.ResponseBase;
import tx.xzyb.data.SetNikeNameResponse;
import tx.xzyb.data.StatusResponseBase;

class NicknameHandler implements ResultCallback{
	NicknameCallback callback;
	String nickName;
	final ProfileUpdater updater;

	public NicknameHandler(ProfileUpdater updater, NicknameCallback callback, String nickName){
		this.updater = updater;
		this.callback = callback;
		this.nickName = nickName;
	}

	@Override
	public void handleError(Exception exp) {
		updater.activity.hideLoading();
		callback.onError(exp);
	}

	@Override
	public void handleResult(Object resp) throws BussException {
		updater.activity.hideLoading();
		if(resp instanceof SetNikeNameResponse){
			SetNikeNameResponse response = (SetNikeNameResponse)resp;
			// If either status differs from Success, BussException is thrown, so the stored user
			// and the callback stay untouched.
			if(response.CommStatusCode != ResponseBase.Success || response.BusStatusCode != StatusResponseBase.Success){
				throw new BussException(response);
			}else{
				updater.saveUserInfo(response.UserInfo);
				callback.onSuccess(nickName);
				return;
			}
		}
	}

}
