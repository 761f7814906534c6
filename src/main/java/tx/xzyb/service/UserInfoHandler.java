/*
 * Completes ProfileService.getUserInfo: it hides the loading indicator, and on success stores the
 * returned UserInfo through the service before passing the same object to the callback.
 */
package tx.xzyb.service;

import app.xzyb.ResultCallback;
import tx.xzyb.data.CommException;
import tx.xzyb.data.GetUserInfoResponse;
import tx.xzyb.data.ResponseBase;

class UserInfoHandler implements ResultCallback {
    UserInfoCallback callback;
    final ProfileService profile;

    public UserInfoHandler(ProfileService profile, UserInfoCallback callback){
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
        if(resp instanceof GetUserInfoResponse){
            GetUserInfoResponse response = (GetUserInfoResponse)resp;
            // Only the communication status is checked; a failure throws CommException before
            // anything is stored, and a null UserInfo is not saved but is still passed on.
            if(response.CommStatusCode != ResponseBase.Success){
                throw new CommException(response);
            }else{
                profile.saveUserInfo(response.UserInfo);
                callback.onSuccess(response.UserInfo);
            }
        }
    }
}
